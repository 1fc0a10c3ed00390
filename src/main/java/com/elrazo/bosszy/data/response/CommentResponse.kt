/*
 * Gson model of one comment, with its text, like count, creation time and author as a nested
 * UserResponse, and an id read from the key salesId.
 */
package com.elrazo.bosszy.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentResponse {

    @Expose
    @SerializedName("salesId")
    var id: Int? = null

    @Expose
    @SerializedName("body")
    var comment: String? = null

    /**
     * Set to 0 at construction, so it stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("likes_count")
    var likesCount: Int = 0

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("user")
    var user: UserResponse? = null
}
