package com.elrazo.bosszy.data.response

class ProblemTypeResponse {

    var mdata: List<MdataBean> = ArrayList()

    class MdataBean {
        var type: String? = null
    }
}
