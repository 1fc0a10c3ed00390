/*
 * Drives the forgotten-password flow over AuthUseCase: each fetch or verify method starts one Rx
 * request on the io scheduler and handles the result on the Android main thread. Each subscription
 * goes into the shared CompositeDisposable that clearState empties. Image-code, code-check and
 * secure-code responses come back as encrypted text, are decrypted with the key from
 * AppPreferences and are parsed by GsonUtils into the bean the view takes. The transport key is
 * handed over as the response's data field. Failures go to ErrorHandler.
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
import com.luseen.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PwdForgetPresenter constructor(private val loginInteractor: AuthUseCase,private val preferences: AppPreferences,private val disposable: CompositeDisposable) : PwdForgetContract.PwdForgetPresenterContract, BasePresenter<PwdForgetContract.PwdForgetView>() {
    /**
     * Passes the response's data to the view; if data is null the !! throws inside the success
     * lambda, and RxJava routes that to the error lambda.
     */
    fun fetchKey() {
        val subscription = loginInteractor.requestTransKey().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showKey(it.data!!)
                },
                {exception ->
                    ErrorHandler.showError(exception,view)
                })
        disposable.add(subscription)
    }

    fun fetchImageCode() {
        // getUserKey is read when the response arrives, not when the request starts, so the key
        // stored at that moment is the one used.
        val subscription = loginInteractor.getImageVerificationCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // hideLoading runs before decrypting, so if decrypting or parsing throws, the
                    // error lambda runs with loading already hidden.
                    view.hideLoading()
                    // The response body is encrypted with the stored key
                    val decryptedData = SignUtils.decrypt(it, preferences.getUserKey())
                    // The decrypted text goes through GsonUtils.fromJson to build the
                    // image-code bean.
                    view.showImageCode(GsonUtils.fromJson(decryptedData,ImageVerificationCodeBean::class.java))
                },{
                    ErrorHandler.showError(it,view)
                })
        disposable.add(subscription)
    }

    fun checkVerificationCode(phone:String, verificationCode:String, codeResult:String) {
        // For checkVerificationCode("p","v","r") the body becomes
        // {"phoneNum":"p","verificationCode":"v","codeResult":"r"}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("phoneNum",phone)
        jsonObject.addProperty("verificationCode",verificationCode)
        jsonObject.addProperty("codeResult",codeResult)
        val subscription = loginInteractor.sendResetPasswordCode(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    val decryptedData = SignUtils.decrypt(it, preferences.getUserKey())
                    Logger.e("解密出来的数据："+decryptedData)
                    Logger.e("解密出来的数据 it ："+it)
                    view.showCheckResult(GsonUtils.fromJson(decryptedData,BaseResponse::class.java))
                },{
                    ErrorHandler.showError(it,view)
                    // Unlike the other methods, a failure here also asks the view to offer a
                    // retry, after the error is shown.
                    view.showRetry()
                })
        disposable.add(subscription)
    }

    fun verifySecureCode(phone:String, secureCode:String) {
        // The code goes under the key securityCode, beside phoneNum.
        val jsonObject = JsonObject()
        jsonObject.addProperty("phoneNum",phone)
        jsonObject.addProperty("securityCode",secureCode)
        val subscription = loginInteractor.verifyPhoneCode(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    val decryptedData = SignUtils.decrypt(it, preferences.getUserKey())
                    view.showSecureResult(GsonUtils.fromJson(decryptedData,BaseResponse::class.java))
                },{
                    ErrorHandler.showError(it,view)
                })
        disposable.add(subscription)
    }

    override fun clearState() {
        super.clearState()
        // clear disposes every pending request but keeps the container usable, so new requests can
        // still be added after clearState.
        disposable.clear()
    }

}
