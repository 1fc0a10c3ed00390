/*
 * Sends an ID card number, as the idCard property of a JSON body, to
 * AuthUseCase.validateSalesmenIdCard and reports the outcome to the view. The call runs on the io
 * scheduler. On the main thread the result is decrypted with the stored user key, parsed into
 * CheckIdCardValidResponse and passed to showIdCardValidity, while errors go to ErrorHandler. The
 * view's loading indicator is hidden here on the success path.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.CheckIdCardValidResponse
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PayPwdForgetPresenter(
    private val loginInteractor: AuthUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
) : BasePresenter<CheckIdCardValidContract.View>(),
    CheckIdCardValidContract.Presenter {
    fun checkIdCard(idCardNo: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("idCard", idCardNo)
        disposable.add(
            loginInteractor.validateSalesmenIdCard(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    view.hideLoading()
                    val string = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(string, CheckIdCardValidResponse::class.java)
                    view.showIdCardValidity(response)
                }, { e ->
                    ErrorHandler.showError(e, view)
                })
        )
    }

    override fun clearState() {
        super.clearState()
        // Subscriptions are cleared, not disposed, so the presenter can issue new checks after its
        // state is reset.
        disposable.clear()
    }
}
