package com.elrazo.bosszy.data.response

/**
 * Description: 团队概况与团队列表
 */
class TeamResponse {

    var allUsers: String? = null
    var groupNum: String? = null
    var yesterdayUsers: String? = null
    var list: List<ListBean> = ArrayList()

    class ListBean {
        var groupHeaderCode: String? = null
        var groupName: String? = null
        var total: String? = null
    }
}
