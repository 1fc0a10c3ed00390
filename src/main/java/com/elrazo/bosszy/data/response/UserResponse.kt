/*
 * Gson model of a user profile, nested in comments and shots, with name, username, location, bio,
 * follower, following and like counts, and avatar URL. Every property has @Expose, so it still
 * maps when Gson skips unexposed fields.
 */
package com.elrazo.bosszy.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("username")
    var username: String? = null

    @Expose
    @SerializedName("location")
    var location: String? = null

    @Expose
    @SerializedName("bio")
    var bio: String? = null

    /**
     * The counts are nullable, so an absent key leaves null instead of zero.
     */
    @Expose
    @SerializedName("followers_count")
    var followersCount: Int? = null

    @Expose
    @SerializedName("followings_count")
    var followingsCount: Int? = null

    @Expose
    @SerializedName("likes_count")
    var likesCount: Int? = null

    @Expose
    @SerializedName("avatar_url")
    var avatarUrl: String? = null
}
