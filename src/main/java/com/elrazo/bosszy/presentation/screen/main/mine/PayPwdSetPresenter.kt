/*
 * Submits a newly chosen payment password and returns the server's decrypted reply to the view.
 * setPayPwd sends the code under payCode through setSalesmenPayCode, subscribes on an io thread
 * and observes on the main thread. The reply is decrypted with the stored user key and parsed as
 * BaseResponse before showResponse. Errors go to ErrorHandler together with the view, and
 * clearState empties the CompositeDisposable.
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
 * 设置和重置支付密码presenter
 */
class PayPwdSetPresenter(private val loginInteractor: AuthUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable) : BasePresenter<OperationContract.View>(), OperationContract.Presenter {
    override fun onViewCreated() {
        super.onViewCreated()
    }

    fun setPayPwd(payPwd:String){
        var jsonObject = JsonObject()
        jsonObject.addProperty("payCode",payPwd)
        disposable.add(loginInteractor.setSalesmenPayCode(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    // The cast assumes the use case emits the encrypted body as a String.
                    view.showResponse(GsonUtils.fromJson(SignUtils.decrypt(it as String, preferences.getUserKey()), BaseResponse::class.java))
                },{error->
                    ErrorHandler.showError(error, view)
                }))
    }

    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
