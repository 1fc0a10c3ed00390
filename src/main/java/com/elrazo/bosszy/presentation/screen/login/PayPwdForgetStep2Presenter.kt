/*
 * Drives a verification screen's three network calls: asking for an SMS code with a phone number
 * plus an image-code answer, checking that SMS code, and loading a new image code. Each call runs
 * on the IO scheduler, returns on the main thread, is decrypted with the user key from
 * preferences, parsed with Gson and passed to one view callback. Every subscription goes into the
 * shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PayPwdForgetStep2Presenter(private val loginInteractor: AuthUseCase,
                                 private val preferences: AppPreferences,
                                 private val disposable: CompositeDisposable) : BasePresenter<SecureCodeContract.View>(), SecureCodeContract.Presenter {

    /**
     * Sends the phone number, the image-code id and the typed image-code answer. The server reply
     * is delivered through showSecureResult.
     */
    override fun verifyImageCode(phone: String, verificationCode: String, codeResult: String) {
        val json = JsonObject()
        json.addProperty("phoneNum", phone)
        json.addProperty("verificationCode", verificationCode)
        json.addProperty("codeResult", codeResult)
        disposable.add(loginInteractor.sendResetPasswordCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    view.hideLoading()
                    // The key is read from preferences when the reply arrives, not when the
                    // request is sent.
                    val decrypted = SignUtils.decrypt(result, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decrypted, BaseResponse::class.java)
                    view.showSecureResult(response)
                }, { e ->
                    ErrorHandler.showError(e, view)
                    // Only this call's failure asks the view to retry, so a fresh image code can
                    // replace the one just used.
                    view.showRetry()
                }))
    }

    /**
     * Posts the phone number and the SMS code, and reports the decrypted reply through
     * showCheckResult.
     */
    override fun verifySecurityCode(phone: String, secureCode: String) {
        val jsonBody = JsonObject()
        jsonBody.addProperty("phoneNum", phone)
        jsonBody.addProperty("securityCode", secureCode)
        disposable.add(loginInteractor.verifyPhoneCode(jsonBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    val decrypted = SignUtils.decrypt(response, preferences.getUserKey())
                    val bean = GsonUtils.fromJson(decrypted, BaseResponse::class.java)
                    view.showCheckResult(bean)
                }, { e -> ErrorHandler.showError(e, view) }))
    }

    /**
     * Sends no body and parses the reply as an ImageVerificationCodeBean instead of a
     * BaseResponse.
     */
    override fun loadImageCode() {
        disposable.add(loginInteractor.getImageVerificationCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    val decrypted = SignUtils.decrypt(response, preferences.getUserKey())
                    val bean = GsonUtils.fromJson(decrypted, ImageVerificationCodeBean::class.java)
                    view.showImageCode(bean)
                }, { e -> ErrorHandler.showError(e, view) }))
    }

    override fun clearState() {
        super.clearState()
        // clear disposes the pending requests but leaves the composite usable, so this presenter
        // can still add new requests afterwards.
        disposable.clear()
    }
}
