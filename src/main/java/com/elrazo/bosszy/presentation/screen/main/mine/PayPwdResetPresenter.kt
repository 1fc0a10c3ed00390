/*
 * Sends a payment-password change request and hands the server's decrypted reply to the view.
 * changePayPwd puts the current code under payCode and the new one under newPayPwd, runs the
 * AuthUseCase call on an io thread and delivers the result on the main thread. Subscriptions live
 * in the injected CompositeDisposable, which clearState empties so pending replies stop reaching a
 * detached view.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 重置支付密码Presenter
 */
class PayPwdResetPresenter(private val loginInteractor: AuthUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable) : BasePresenter<ResponseContract.View>(), ResponseContract.Presenter {
    fun changePayPwd(origPwd:String,newPwd:String){
        var jsonObject = JsonObject()
        jsonObject.addProperty("payCode",origPwd)
        jsonObject.addProperty("newPayPwd",newPwd)
        disposable.add(loginInteractor.updateSalesmenPayCode(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    // The cast assumes the use case emits the encrypted body as a String; it is
                    // decrypted with the stored user key before being parsed as BaseResponse.
                    val response = GsonUtils.fromJson(SignUtils.decrypt(it as String, preferences.getUserKey()), BaseResponse::class.java)
                    view.showResponse(response)
                },{error->
                    ErrorHandler.showError(error, view)
                }))
    }

    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
