package com.elrazo.bosszy.data.response

/**
 * Description: 上传图片返回, returnValue is the stored file's name
 */
class UploadResponse {
    var rspCode: String? = null
    var rspMsg: String? = null
    var returnValue: String? = null
}
