package com.elrazo.bosszy.data.response

/**
 * Description: 未分组的业务员
 */
class SalemanNoGroupResponse {

    var list: List<ListBean> = ArrayList()

    class ListBean {
        var userName: String? = null
        var phoneNum: String = ""
        var salesCode: String? = null
        var salesHeadPicture: String? = null
    }
}
