/*
 * Gson model of a shot, with its title, description, view, like and bucket counts, and nested
 * image and user objects. Its id comes from the key salesId but is held as a String, while
 * CommentResponse and LikeResponse read that key as Int.
 */
package com.elrazo.bosszy.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShotResponse {

    @Expose
    @SerializedName("salesId")
    var id: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * The counts are nullable Int, so an absent key leaves null here rather than the 0 that
     * CommentResponse.likesCount keeps.
     */
    @Expose
    @SerializedName("views_count")
    var viewsCount: Int? = null

    @Expose
    @SerializedName("likes_count")
    var likesCount: Int? = null

    @Expose
    @SerializedName("buckets_count")
    var bucketsCount: Int? = null

    @Expose
    @SerializedName("images")
    var image: ImageResponse? = null

    @Expose
    @SerializedName("user")
    var user: UserResponse? = null
}
