package com.elrazo.bosszy.data.response

/**
 * Description: 本人签到记录
 */
class SalemanSelfSignResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var address: String? = null
        var createTime: String? = null
    }
}
