package com.elrazo.bosszy.data.response

class ProvinceResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var provinceName: String? = null
        var provinceNo: String? = null
    }
}
