/*
 * Gson model of a like, with an id read from the key salesId, its creation time, and the liked
 * shot nested as a ShotResponse.
 */
package com.elrazo.bosszy.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LikeResponse {

    @Expose
    @SerializedName("salesId")
    var id: Int? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("shot")
    var shotResponse: ShotResponse? = null
}
