package com.elrazo.bosszy.data.response

/**
 * Description: 排行榜, merCount: 新增商户数
 */
class Top100NewZyResponse {

    var list: ArrayList<ListBean> = ArrayList()

    class ListBean {
        var agentName: String? = null
        var merCount: Int = 0
        var salesHeadPicture: String? = null
    }
}
