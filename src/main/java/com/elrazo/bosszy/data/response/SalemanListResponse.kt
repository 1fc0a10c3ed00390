package com.elrazo.bosszy.data.response

/**
 * Description: 团队成员列表: map is the team and its leader, users its members.
 */
class SalemanListResponse {

    var map: MapBean = MapBean()
    var users: List<UsersBean> = ArrayList()

    class MapBean {
        var realName: String? = null
        var salesHeadPicture: String? = null
        var groupName: String? = null
        var total: String? = null
        var loginUser: String? = null
    }

    class UsersBean {
        var userName: String? = null
        var phoneNum: String = ""
        var salesCode: String? = null
        var salesHeadPicture: String? = null
    }
}
