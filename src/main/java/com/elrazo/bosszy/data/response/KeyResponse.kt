package com.elrazo.bosszy.data.response

/**
 * The transport key, AES-encrypted and hex-encoded.
 */
class KeyResponse {
    var key: String? = null
}
