package com.elrazo.bosszy.data.response

import java.io.Serializable

/**
 * Description: 经营类目。Serializable because the whole response is handed to the scope screen.
 */
class BusinessMccResponse : Serializable {

    var sdata: List<SdataBean>? = null

    class SdataBean : Serializable {
        var customName: String? = null
        var customCode: String? = null
        var picUrl: String? = null
    }
}
