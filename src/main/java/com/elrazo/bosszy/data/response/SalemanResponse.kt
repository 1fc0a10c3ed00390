package com.elrazo.bosszy.data.response

/**
 * Description: 可分配终端的业务员
 */
class SalemanResponse {

    var list: List<ListBean> = ArrayList()

    class ListBean {
        var userName: String? = null
        var salesCode: String? = null
        var phoneNum: String? = null
    }
}
