package com.elrazo.bosszy.data.response

class CityResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var cityName: String? = null
        var cityNo: String? = null
    }
}
