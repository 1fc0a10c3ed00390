/*
 * Head-picture upload reply that carries its own rspCode and rspMsg instead of extending
 * BaseResponse.
 */
package com.elrazo.bosszy.data.response

/**
 * Description: 上传用户头像返回， 返回的头像路径使用url访问
 */
class UploadHeadPicResponse {

    var salesHeadPicture: String? = null
    var rspCode: String? = null
    var rspMsg: String? = null
}
