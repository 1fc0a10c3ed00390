/*
 * Serializable base for server replies: the rspmsg and content getters return their stored text
 * when non-empty, otherwise a server-exception message if exception is set, otherwise a
 * connection-failed message.
 */
package com.elrazo.bosszy.data.response

import android.text.TextUtils
import java.io.Serializable

open class BaseResponse : Serializable {
    var rspCode: String? = null
    var rspMsg: String? = null
    var exception: String? = null
    var code: String? = null
    var msg: String? = null
    var session: String? = null
    /**
     * 返回信息
     */
    var rspmsg: String? = null
        get() = if (!TextUtils.isEmpty(field)) {
            // TextUtils.isEmpty treats null and "" alike, so a stored "" with a null exception
            // still yields the connection-failed text.
            field
        } else if (!TextUtils.isEmpty(exception))
            "服务器异常"
        else
            "服务器连接失败"

    /**
     * 返回内容
     */
    var content: String? = null
        get() = if (!TextUtils.isEmpty(field)) {
            field
        } else if (!TextUtils.isEmpty(exception)) {
            "服务器异常"
        } else {
            "服务器连接失败"
        }
}
