package com.elrazo.bosszy.data.response

/**
 * Description: 排行榜, sumAmount: 交易额(分)
 */
class Top100TradeZyResponse {

    var list: ArrayList<ListBean> = ArrayList()

    class ListBean {
        var agentName: String? = null
        var sumAmount: Long = 0
        var salesHeadPicture: String? = null
    }
}
