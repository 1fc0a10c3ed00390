package com.elrazo.bosszy.data.response

/**
 * Description: 业务员签到列表
 */
class SignSalemanListResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var address: String? = null
        var createTime: String? = null
        var realName: String? = null
        var salesCode: String? = null
    }
}
