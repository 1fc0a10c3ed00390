/*
 * Runs the three network steps of the phone-check screen and hands each parsed result back to the
 * view. Each call runs on the IO scheduler and delivers on the main thread. The response is
 * decrypted with the stored user key and parsed with Gson. Every subscription goes into one
 * CompositeDisposable, which clearState empties. The view's order is: load a captcha, send the SMS
 * request using its id, then check the SMS code.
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

/**
 *<p>
 *描述（根据手机验证码更改手机号）
 *<p>
 */
class CheckPhoneCodePresenter constructor(
        private val loginInteractor: AuthUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<RegisterContract.View>(), RegisterContract.Presenter {

    /**
     * Fetches a new image captcha and passes its id and path to showImageCode. Errors go to
     * ErrorHandler.
     */
    override fun onRegisterStart() {
        disposable.add(loginInteractor.getImageVerificationCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { s ->
                            view.hideLoading()
                            // Each reply is decrypted with the user key before parsing, so a key
                            // different from the one the server used will not give valid JSON.
                            val str = SignUtils.decrypt(s, preferences.getUserKey())
                            val bean = GsonUtils.fromJson(str, ImageVerificationCodeBean::class.java)
                            view.showImageCode(bean)
                        },
                        { throwable ->
                            ErrorHandler.showError(throwable, view)
                        }
                ))
    }

    /**
     * Clearing the composite disposes every pending request, so no callback reaches the view
     * afterwards.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }

    /**
     * Asks the server to send an SMS code, sending the phone, the captcha id and the user's
     * captcha answer as one JSON body.
     */
    fun verifyPhoneCode(phone: String, verificationCode: String, codeResult:String){
        var pJson = JsonObject()
        pJson.addProperty("phoneNum",phone)
        pJson.addProperty("verificationCode",verificationCode)
        pJson.addProperty("codeResult",codeResult)
        // On failure showRetry runs first and loads a new captcha with an empty answer field. The
        // error is then shown through ErrorHandler.
        disposable.add(loginInteractor.sendResetPasswordCode(pJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { s ->
                            view.hideLoading()
                            val str = SignUtils.decrypt(s, preferences.getUserKey())
                            val bean = GsonUtils.fromJson(str, BaseResponse::class.java)
                            view.showCheckResult(bean)
                        },
                        { throwable ->
                            view.showRetry()
                            ErrorHandler.showError(throwable, view)
                        }
                ))
    }

    /**
     * Checks the SMS code the user typed against the phone number. Success lets the view go on to
     * the change-number screen.
     */
    fun verifySecurityCode(phone: String, secureCode: String){
        var pJson = JsonObject()
        pJson.addProperty("phoneNum",phone)
        pJson.addProperty("securityCode",secureCode)
        disposable.add(loginInteractor.verifyPhoneCode(pJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { s ->
                            view.hideLoading()
                            val str = SignUtils.decrypt(s, preferences.getUserKey())
                            val bean = GsonUtils.fromJson(str, BaseResponse::class.java)
                            view.showSecureResult(bean)
                        },
                        {throwable ->
                            ErrorHandler.showError(throwable, view)
                        }
                ))
    }
}
