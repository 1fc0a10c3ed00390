/*
 * Sends the phone, ID card and bank card numbers as one JSON body to the auth use case, runs the
 * request on the IO scheduler and delivers the result on the main thread. A successful reply is
 * decrypted with the stored user key, parsed into a BaseResponse and handed to the view, while
 * failures go to ErrorHandler. Each request is held in the shared CompositeDisposable, which
 * clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.login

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
import javax.inject.Inject

class CheckAuthPresenter @Inject constructor(private val loginInteractor: AuthUseCase,
                                                 private val preferences: AppPreferences,
                                                 private val disposable: CompositeDisposable)
    : BasePresenter<ChangePwdContract.View>(), ChangePwdContract.Presenter {
    fun checkAuth(loginPhone: String, idCard: String, bankCardNum: String) {

        // The keys loginPhone, idCard and bankCardNum are the field names sent in the request
        // body, so renaming them changes what the server receives.
        val body = JsonObject()
        body.addProperty("loginPhone", loginPhone)

        body.addProperty("idCard", idCard)

        body.addProperty("bankCardNum", bankCardNum)
//连接服务器获取数据
        disposable.add(loginInteractor.checkChangeLoginUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    // The raw reply is decrypted with the user key from preferences before it is
                    // parsed as JSON.
                    val decrypted = SignUtils.decrypt(it, preferences.getUserKey())
                    view.showChangeResult (
                            GsonUtils.fromJson(decrypted, BaseResponse::class.java))
                }, {
                    ErrorHandler.showError(it, view)
                }))
    }

    override fun clearState() {
        super.clearState()
        // This disposes any request still running so its callbacks do not reach a detached view;
        // clear, unlike dispose, leaves the container usable for later checkAuth calls.
        disposable.clear()
    }

}
