/*
 * Maps an HttpResult to its data field, cast to T without checking the result code.
 */
package com.elrazo.bosszy.domain.mapper

import com.elrazo.bosszy.data.response.HttpResult
import io.reactivex.functions.Function

/**
 * Unwraps the payload of an [HttpResult].
 */
class HttpResultFunc<T> : Function<HttpResult<T>, T> {
    override fun apply(t: HttpResult<T>): T {
        @Suppress("UNCHECKED_CAST")
        return t.data as T
    }

}
