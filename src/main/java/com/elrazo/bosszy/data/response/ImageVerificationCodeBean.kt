package com.elrazo.bosszy.data.response

/**
 * Description: 图形验证码, the image is at baseUrl + verificationUrl + "?verificationCode=" + verificationCode
 */
class ImageVerificationCodeBean {
    var verificationCode: String? = null
    var verificationUrl: String? = null
}
