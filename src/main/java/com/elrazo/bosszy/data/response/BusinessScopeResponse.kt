package com.elrazo.bosszy.data.response

import java.io.Serializable

/**
 * Description: 经营范围。An SdataBean is returned in a result Intent, so it is Serializable.
 */
class BusinessScopeResponse {

    var sdata: List<SdataBean>? = null

    class SdataBean : Serializable {
        var mccName: String? = null
        var mcc: String? = null
        var mccType: String? = null
        var customCode: String? = null
    }
}
