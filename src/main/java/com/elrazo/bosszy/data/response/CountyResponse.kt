package com.elrazo.bosszy.data.response

class CountyResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var areaName: String? = null
        var areaNo: String? = null
    }
}
