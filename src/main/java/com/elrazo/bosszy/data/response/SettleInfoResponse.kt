package com.elrazo.bosszy.data.response

/**
 * Description: 结算信息, the screen shows the first entry of list
 */
class SettleInfoResponse {

    var list: List<ListBean> = ArrayList()

    class ListBean {
        var userName: String? = null
        var idcardNum: String? = null
        var phoneNum: String? = null
        var bankName: String? = null
        var bankCardNum: String? = null
        var provName: String? = null
        var cityName: String? = null
    }
}
