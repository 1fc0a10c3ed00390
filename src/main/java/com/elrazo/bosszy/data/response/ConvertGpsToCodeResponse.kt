package com.elrazo.bosszy.data.response

/**
 * Description: 经纬度转省市区编码
 */
class ConvertGpsToCodeResponse {

    var sdata: SdataBean = SdataBean()

    class SdataBean {
        var provinceNo: String = ""
        var provinceName: String = ""
        var cityNo: String = ""
        var cityName: String = ""
        var areaName: String = ""
        var areanNo: String = ""
        var detailAddress: String? = null
    }
}
