/*
 * Generic envelope pairing a typed data payload with the reply's rspCode, rspMsg and sign strings.
 */
package com.elrazo.bosszy.data.response

class HttpResult<T> {
    var data: T? = null
    var rspCode: String? = null
    var rspMsg: String? = null
    var sign: String? = null
}
