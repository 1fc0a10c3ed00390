/*
 * Builds the encrypted request bodies for login, password reset, phone-code, pay-code and
 * login-user change calls, sends them through ApiService and passes each reply through
 * ResultChecker together with the preferences. Every body is encrypted with the value from
 * preferences.getUserKey(), which requestTransKey writes through setUserKey, so that call has to
 * finish before any encrypted request can use the fetched key. login builds its own request with
 * SignUtils instead of GsonUtils, checks the reply's signature and unwraps the payload with
 * HttpResultFunc. requestTransKey decrypts the key the server returns and stores it.
 */
package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.domain.exception.ApiException
import com.elrazo.bosszy.domain.mapper.HttpResultFunc
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.AesCipher
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.HexUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.Flowable
import java.nio.charset.Charset

/**
 * Use case: Authentication requests
 */
class AuthUseCase(private val hkrtRepository: ApiService,
                  val preferences: AppPreferences) {

    /**
     * Encrypts the caller's JSON with the current user key before the call, then leaves code
     * checking of the reply to ResultChecker, like most methods here.
     */
    fun resetPassword(data: JsonObject) =
            ResultChecker.checkResult(
                    hkrtRepository.resetPassword(
                            GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())
                    ),
                    preferences)

    fun resetPasswordByCardNum(data: JsonObject) =
            ResultChecker.checkResult(
                    hkrtRepository.resetPasswordByCardNum(
                            GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())
                    ),
                    preferences)

    /**
     * Sends no body, so unlike the other calls it does not depend on the user key being set.
     */
    fun getImageVerificationCode() = ResultChecker.checkResult(
            hkrtRepository.getImageVerificationCode(),
            preferences
    )

    fun sendResetPasswordCode(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.sendResetPasswordCode(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    fun verifyPhoneCode(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.verifyPhoneCode(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    fun validateSalesmenIdCard(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.validateSalesmenIdCard(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    fun setSalesmenPayCode(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.setSalesmenPayCode(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    fun updateSalesmenPayCode(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.updateSalesmenPayCode(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    fun checkChangeLoginUser(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.checkChangeLoginUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    fun validatePhoneCode(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.validatePhoneCode(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    /**
     * Goes to the repository's sendCode endpoint despite the method name.
     */
    fun postEncryptedConfirm(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.sendCode(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )

    /**
     * Goes to the repository's changeLoginUser endpoint.
     */
    fun postEncryptedSubmit(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.changeLoginUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences
    )


    /**
     * Fetches the transport key, decrypts it and stores it in the preferences.
     */
    fun requestTransKey() : Flowable<HttpResult<KeyResponse>> {
        // An exception thrown inside doOnNext ends the Flowable with onError, so a failed code
        // reaches the subscriber as ApiException and nothing is stored.
        return hkrtRepository.fetchKey().doOnNext {
            // A null rspCode makes the comparison false, so it also throws; for example "0000"
            // passes while "9999" or null fails.
            if (it.rspCode?.startsWith("00") != true){
                throw ApiException(it.rspCode, it.rspMsg)
            }else{
                // A missing data or key turns into a NullPointerException at hex!!, which the
                // stream also reports as an error.
                val hex = it?.data?.key
                // The hex text is turned into bytes and AES-decrypted with a constant key string,
                // then read as UTF-8 text.
                val bytes = AesCipher.decrypt(HexUtils.hexToBytes(hex!!), "REPLACE_WITH_24_CHAR_KEY")
                val key = String(bytes, Charset.forName("utf-8"))
                // Later getUserKey() calls, which every encrypted request here makes, read this
                // stored value.
                preferences.setUserKey(key)
            }
        }
    }
    /**
     * 登录接口
     */
    fun login(data: JsonObject): Flowable<String> {
        // The plain data is both encrypted and signed with the user key, and the server receives
        // them as the "data" and "sign_record" fields.
        val cryptedData = SignUtils.encrypt(data, preferences.getUserKey())
        val request = JsonObject().apply {
            addProperty("data", cryptedData)
            addProperty("sign_record", SignUtils.sign(data, preferences.getUserKey()))
        }
        return hkrtRepository.login(request).doOnNext {
            // The success prefix comes from Constants here rather than the literal used in
            // requestTransKey.
            if (it.rspCode?.startsWith(Constants.successCode()) != true) {
                throw ApiException(it.rspCode, it.rspMsg)
            } else {
                //验签
                val data = it?.data
                // Checks the reply's sign against its data and the user key. A failed check ends
                // the stream with code "10000" before HttpResultFunc hands back the payload
                // string.
                val block = SignUtils.verifySign(data,
                        preferences.getUserKey(), it?.sign)
                if (!block) {
                    throw ApiException("10000", "客户端验签失败")
                }
            }
        }.map(HttpResultFunc())
    }
}
