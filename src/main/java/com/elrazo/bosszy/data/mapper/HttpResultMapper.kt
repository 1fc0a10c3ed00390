/*
 * map is an identity step: it returns the same HttpResult instance it receives, unchanged.
 */
package com.elrazo.bosszy.data.mapper

import com.elrazo.bosszy.data.response.HttpResult

class HttpResultMapper {

    fun map(it: HttpResult<String>): HttpResult<String> {
        return it
    }

}
