package com.elrazo.bosszy.data.response

/**
 * Description: 学习中心课程列表, courseType "1" marks a picture course
 */
class LearnCenterResponse {

    var sdata: List<SdataBean> = ArrayList()

    class SdataBean {
        var id: Int = 0
        var title: String? = null
        var url: String? = null
        var courseType: String? = null
        var watchNum: Int = 0
    }
}
