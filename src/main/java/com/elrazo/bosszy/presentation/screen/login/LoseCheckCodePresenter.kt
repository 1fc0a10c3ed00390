package com.elrazo.bosszy.presentation.screen.login

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.LoseCheckCodeResponse
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 忘记支付密码 验证登陆账号
 * @property loginInteractor AuthUseCase
 * @property preferences AppPreferences
 * @property disposable CompositeDisposable
 */
class LoseCheckCodePresenter(private val loginInteractor: AuthUseCase,
                             private val preferences: AppPreferences,
                             private val disposable: CompositeDisposable) : BasePresenter<ForgetCheckContract.View>(), ForgetCheckContract.Presenter {

    /**
     * 获取秘钥
     */
    override fun fetchKey() {
        disposable.add(loginInteractor.requestTransKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response without data throws here. RxJava then routes the exception to the
                    // error callback instead of calling showKey.
                    view.showKey(it.data!!)
                }, {
                    ErrorHandler.showError(it, view)
                })
        )
    }

    /**
     * 帐号验证
     */
    fun checkLoginName(loginName: String) {
        val body = JsonObject()
        body.addProperty("loginName", loginName)

        // Called by the view only after fetchKey succeeds. The reply body is encrypted.
        disposable.add(loginInteractor.resetPasswordByCardNum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Closes the progress that the view showed when Next was tapped.
                    view.hideLoading()
                    // The reply is decrypted with preferences.getUserKey() and then parsed as JSON. A
                    // bad key or a malformed body ends in the error callback.
                    val decrypt = SignUtils.decrypt(it, preferences.getUserKey())
                    val loseCheckCodeResponse = GsonUtils.fromJson(decrypt, LoseCheckCodeResponse::class.java)
                    view.showLoseCheckResult(loseCheckCodeResponse)
                }, {
                    ErrorHandler.showError(it, view)
                }))
    }

    override fun clearState() {
        super.clearState()
        // clear(), unlike dispose(), cancels the pending requests but leaves the container
        // usable for later calls.
        disposable.clear()
    }
}
