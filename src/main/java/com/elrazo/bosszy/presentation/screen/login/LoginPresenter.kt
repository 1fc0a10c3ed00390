/*
 * Runs the two network steps of login for LoginKeyContract.View. requestKey fetches a key and
 * hands it to showKey, after which the view calls login. The login response string is decrypted
 * with the stored user key and parsed into LoginResponse. Both requests run on the io scheduler,
 * deliver on the main thread, send failures to ErrorHandler and are kept in the shared
 * CompositeDisposable that clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginPresenter(private val loginInteractor: AuthUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable)
    : BasePresenter<LoginKeyContract.View>(), LoginKeyContract.Presenter {

    fun requestKey() {
        val key = loginInteractor.requestTransKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.handleKeyResult(it) }, { this.handleError(it) })
        disposable.add(key)
    }

    /**
     * Sends loginName and loginPasswd as a JSON body, with the password exactly as the view passed
     * it after trimming.
     */
    fun login(phone: String, password: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("loginName", phone)
        jsonObject.addProperty("loginPasswd", password)
        val login = loginInteractor.login(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.handleLogin(it) }, { this.handleError(it) })
        disposable.add(login)
    }

    /**
     * Decrypts with preferences.getUserKey(), so that key must already be stored; the view hides
     * loading here and again in showLoginResult.
     */
    private fun handleLogin(data:String){
        view.hideLoading()
        view.showLoginResult(GsonUtils.fromJson(SignUtils.decrypt(data,preferences.getUserKey()), LoginResponse::class.java))
    }

    /**
     * The non-null assertion throws NullPointerException when the response carries no data.
     */
    private fun handleKeyResult(result: HttpResult<KeyResponse>) {
        view.showKey(result.data!!)
    }

    private fun handleError(e: Throwable) {
        ErrorHandler.showError(e,view)
    }


    /**
     * clear() disposes pending requests but keeps the composite usable, so later requests can
     * still be added.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }
}
