package com.elrazo.bosszy.data.response

/**
 * Description: 业务员详情: map is the salesman himself, listSign his sign-ins, listUser the
 * salesmen he invited.
 */
class SalemanInfoResponse {

    var map: MapBean = MapBean()
    var listSign: List<ListSignBean> = ArrayList()
    var listUser: List<ListUserBean> = ArrayList()

    class MapBean {
        var herderName: String? = null
        var salesName: String? = null
        var groupName: String? = null
        var activeDate: String? = null
        var salesHeadPicture: String? = null
    }

    class ListSignBean {
        var address: String? = null
        var createTime: String? = null
    }

    class ListUserBean {
        var loginUser: String = ""
        var realName: String? = null
        var salesHeadPicture: String? = null
    }
}
