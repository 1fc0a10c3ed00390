package com.elrazo.bosszy.data.response

class LoseCheckCodeResponse {
    var loginUser: String? = null
    var realName: String? = null
    var idcardNum: String? = null
}
