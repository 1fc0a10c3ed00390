/*
 * Carries out the phone-change requests for the screen. Each method builds a JsonObject body,
 * calls AuthUseCase on the io scheduler and handles the reply on the main thread. Replies are
 * decrypted with the user key from AppPreferences and parsed by GsonUtils before being passed to
 * the view. verifySecurityCode chains into verifyLoginName, so a checked SMS code is always
 * followed by a login-name request whose result drives navigation. Every subscription goes into
 * one CompositeDisposable, which destroy clears.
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
import javax.inject.Inject

class ChangePhoneNoPresenter @Inject constructor(private val loginInteractor: AuthUseCase,
                                                 private val preferences: AppPreferences,
                                                 private val disposable: CompositeDisposable) : BasePresenter<SmsCodeContract.View>(), SmsCodeContract.Presenter {

    /**
     * Sends the phone number as loginName. On success it hands the parsed reply to
     * showSecureResult; errors go only to ErrorHandler.
     */
    fun verifyLoginName(phone: String) {
        val childJsonObject = JsonObject()
        childJsonObject.addProperty("loginName", phone)
        disposable.add(loginInteractor.postEncryptedSubmit(childJsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ encryptedJson ->
                    view.hideLoading()
                    val keyAes = SignUtils.decrypt(encryptedJson, preferences.getUserKey())
                    val baseResponse: BaseResponse = GsonUtils.fromJson(keyAes, BaseResponse::class.java)
                    view.showSecureResult(baseResponse)

                }, { t ->
                    ErrorHandler.showError(t, view)
                })
        )

    }

    /**
     * Sends the phone number and SMS code. On success the reply is decrypted, but its content is
     * not passed on; the call succeeding is enough to start verifyLoginName with the same phone
     * number.
     */
    fun verifySecurityCode(phone: String, secureCode: String) {
        val childJsonObject = JsonObject()
        childJsonObject.addProperty("phoneNum", phone)
        childJsonObject.addProperty("securityCode", secureCode)

        disposable.add(loginInteractor.validatePhoneCode(childJsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ encryptedJson ->
                    view.hideLoading()
                    SignUtils.decrypt(encryptedJson, preferences.getUserKey())
                    verifyLoginName(phone)
                }, { t ->
                    ErrorHandler.showError(t, view)
                })
        )
    }

    /**
     * Sends the phone number, the stored image verificationCode and the typed answer as
     * codeResult. Success leads to showCheckResult, which starts the countdown.
     */
    fun submitPhoneChange(phone: String, verificationCode: String,
                          codeResult: String) {
        val childJsonObject = JsonObject()
        childJsonObject.addProperty("phoneNum", phone)
        childJsonObject.addProperty("verificationCode", verificationCode)
        childJsonObject.addProperty("codeResult", codeResult)

        disposable.add(loginInteractor.postEncryptedConfirm(childJsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ encryptedJson ->
                    view.hideLoading()
                    val keyAes = SignUtils.decrypt(encryptedJson, preferences.getUserKey())
                    val baseResponse: BaseResponse = GsonUtils.fromJson(keyAes, BaseResponse::class.java)
                    view.showCheckResult(baseResponse)

                }, { t ->
                    ErrorHandler.showError(t, view)
                    // Of the four requests, only this one also calls showRetry on failure, so a
                    // failed send always brings a new image code.
                    view.showRetry()
                })
        )
    }

    /**
     * Called on screen start, on an image tap, after a failed send and when the countdown ends.
     * Each success replaces the code stored by the view.
     */
    fun loadImageCode() {
        disposable.add(
                loginInteractor.getImageVerificationCode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ encryptedJson ->
                            view.hideLoading()
                            val keyAes = SignUtils.decrypt(encryptedJson, preferences.getUserKey())
                            val baseResponse: ImageVerificationCodeBean = GsonUtils.fromJson(keyAes, ImageVerificationCodeBean::class.java)
                            view.showImageCode(baseResponse)

                        }, { t ->
                            ErrorHandler.showError(t, view)
                        })
        )
    }

    override fun destroy() {
        super.destroy()
        // Disposes every pending request, so no success or error callback reaches the view after
        // destroy.
        disposable.clear()
    }

}
