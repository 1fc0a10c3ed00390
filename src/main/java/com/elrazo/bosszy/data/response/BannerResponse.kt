package com.elrazo.bosszy.data.response

/**
 * Description: 广告图列表。sdata is the list of the requested type; for "1,4,5" tdata is the hot
 * list and hdata the small banners.
 */
class BannerResponse {

    var sdata: List<SdataBean> = ArrayList()
    var hdata: List<SdataBean> = ArrayList()
    var tdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var iconPath: String? = null
        var title: String = ""
        var url: String? = null
    }
}
