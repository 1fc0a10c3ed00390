/*
 * Sends password-reset requests for `PwdResetActivity`. Both methods build a JSON body, call the
 * same `AuthUseCase.resetPassword`, run it on the io scheduler and observe on the main thread.
 * Each decrypts the reply with the user key from preferences, parses it into a `BaseResponse` and
 * passes it to the view; errors go to `ErrorHandler`. Subscriptions share one
 * `CompositeDisposable`, which `clearState` empties.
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

class PwdResetPresenter (private val loginInteractor: AuthUseCase,private val preferences: AppPreferences,
                         private val disposable: CompositeDisposable)  : BasePresenter<ActionContract.FeeView>(), ActionContract.FeePresenterContract{


    /**
     * Sends the old password as "oldPass" and the new one as "newPass".
     */
    fun resetPassword(origPwd:String,newPwd:String){

        var jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("oldPass", origPwd)
        jsonObject.addProperty("newPass",newPwd)

        disposable.add(loginInteractor.resetPassword(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({encryptedResponse ->
                    view.hideLoading()
                    // The user key is read when the reply arrives, not when the request starts.
                    // The reply is decrypted first, and the plain text is then parsed.
                    view.showResponse(GsonUtils.fromJson(SignUtils.decrypt(encryptedResponse,preferences.getUserKey()), BaseResponse::class.java))
                }, { e ->
                    ErrorHandler.showError(e, view)
                }))
    }

    /**
     * Uses the same endpoint as `resetPassword`, but sends "loginUser" in place of "oldPass". A
     * null phone is added to the body as JSON null.
     */
    fun resetPwdByPhone(phone: String?, newPwd: String) {

        var jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("loginUser", phone)
        jsonObject.addProperty("newPass",newPwd)

        disposable.add(loginInteractor.resetPassword(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({encryptedResponse ->
                    view.hideLoading()
                    view.showResponse(GsonUtils.fromJson(SignUtils.decrypt(encryptedResponse,preferences.getUserKey()), BaseResponse::class.java))
                }, { e ->
                    ErrorHandler.showError(e, view)
                }))
    }

    override fun clearState() {
        super.clearState()

        // `clear()` disposes pending requests but keeps the container usable for later `add`
        // calls, unlike `dispose()`.
        disposable.clear()
    }

}
