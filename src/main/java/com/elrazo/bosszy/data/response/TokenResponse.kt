/*
 * Gson model of an access-token reply: the token, its type, and a creation time read from
 * created_at as a nullable Long, where the other models hold created_at as a String.
 */
package com.elrazo.bosszy.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TokenResponse {

    @Expose
    @SerializedName("access_token")
    var token: String? = null

    @Expose
    @SerializedName("token_type")
    var tokenType: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: Long? = null
}
