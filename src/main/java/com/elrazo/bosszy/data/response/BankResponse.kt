package com.elrazo.bosszy.data.response

class BankResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var bankName: String = ""
        var bankNo: String? = null
        var bankLinkNo: String? = null
    }
}
