/*
 * Gson model of three image strings read from the keys teaser, normal and hidpi into small, normal
 * and big.
 */
package com.elrazo.bosszy.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageResponse {

    @Expose
    @SerializedName("teaser")
    var small: String? = null

    @Expose
    @SerializedName("normal")
    var normal: String? = null

    @Expose
    @SerializedName("hidpi")
    var big: String? = null
}
