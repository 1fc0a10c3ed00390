/*
 * Sends the image captcha and SMS code requests for InputCheckcodeActivity and returns each reply
 * to it. Each method builds a JSON body, calls an auth or merchant use case on the io scheduler
 * and handles the result on the main thread. Every reply is decrypted with the stored user key and
 * parsed with Gson before it reaches the view. All subscriptions share one CompositeDisposable, so
 * clearState cancels any request still in flight.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The view is provided by BasePresenter; each callback below uses it after the response arrives on
 * the main thread.
 */
class InputCheckcodePresenter(
        private val merchantInteractor: MerchantUseCase,
        private val loginInteractor: AuthUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<ImageVerificationContract.ImageVerificationView>(),
        ImageVerificationContract.ImageVerificationPresenter {

    /**
     * 请求验证码
     * phone 手机号
     */
    override fun submitVerification(phone: String,verificationCode:String,codeResult: String) {
        // Body keys are phoneNum, verificationCode (the captcha id) and codeResult (the typed
        // captcha answer).
        val body = JsonObject()
        body.addProperty("phoneNum", phone)
        body.addProperty("verificationCode", verificationCode)
        body.addProperty("codeResult",codeResult)

        disposable.add(
                merchantInteractor.validatePhone(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            // The raw response is decrypted with preferences.getUserKey() and only
                            // then parsed into a BaseResponse, which starts the view's countdown.
                            val result = SignUtils.decrypt(it, preferences.getUserKey())
                            view.showBaseResult(GsonUtils.fromJson(result, BaseResponse::class.java))
                        }, {
                            ErrorHandler.showError(it, view)
                            // After the error is shown, the view reloads the captcha and clears
                            // its answer field.
                            view.showImageVerificationError()
                        })
        )
    }

    /**
     * 检测验证码是否正确
     */
    override fun checkSecureCode(phone: String, secureCode: String) {
        val body = JsonObject()
        body.addProperty("phoneNum", phone)
        // The SMS code goes under the key securityCode, unlike the captcha fields used in
        // submitVerification.
        body.addProperty("securityCode", secureCode)
        disposable.add(
                loginInteractor.verifyPhoneCode(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            val result = SignUtils.decrypt(it, preferences.getUserKey())
                            // On success the view saves the phone and navigates on; errors only go
                            // to ErrorHandler, so the screen stays as it is.
                            view.showSubmitResult(GsonUtils.fromJson(result, BaseResponse::class.java))
                        }, {
                            ErrorHandler.showError(it, view)
                        })
        )
    }

    /**
     * 加载验证码图片
     */
    override fun loadImageCode() {
        disposable.add(
                loginInteractor.getImageVerificationCode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            val result = SignUtils.decrypt(it, preferences.getUserKey())
                            // The parsed bean provides the captcha id and image path the view uses
                            // to build the image URL.
                            view.showImageVerificationCode(GsonUtils.fromJson(result, ImageVerificationCodeBean::class.java))
                        }, {
                            ErrorHandler.showError(it, view)
                        })
        )
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes the pending requests but leaves the container usable, so later requests
        // can still be added to it.
        disposable.clear()
    }


}
