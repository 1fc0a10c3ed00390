/*
 * Checks a stream of HTTP results before unwrapping them. Each item first passes Verifier, which
 * throws ApiException unless the response code starts with the success code and the data's
 * signature verifies against the user's key. Only then does HttpResultFunc map the item to a
 * String.
 */
package com.elrazo.bosszy.presentation.utils

import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.domain.exception.ApiException
import com.elrazo.bosszy.domain.mapper.HttpResultFunc
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

object ResultChecker {
    fun checkResult(data: Flowable<HttpResult<String>>, preferences: AppPreferences): Flowable<String> {
        return data.doOnNext(Verifier(preferences)).map(HttpResultFunc())
    }

    private class Verifier(private val preferences: AppPreferences) : Consumer<HttpResult<String>> {
        override fun accept(result: HttpResult<String>) {
            // A null rspCode fails too: the ?. chain yields null, which is not equal to true.
            if (result.rspCode?.startsWith(Constants.successCode()) != true)
                throw ApiException(result.rspCode, result.rspMsg)

            if (!SignUtils.verifySign(result.data, preferences.getUserKey(), result.sign))
                // A signature mismatch is reported under the fixed code "10000".
                throw ApiException("10000", "客户端验签失败")

        }
    }
}
