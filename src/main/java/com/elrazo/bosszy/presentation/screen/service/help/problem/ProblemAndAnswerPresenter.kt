/*
 * Sends a problem report (system type, problem type and content) as a JSON body through the order
 * use case, runs the request on the IO scheduler and delivers the result on the Android main
 * thread. On success the reply is decrypted, parsed into a HotProblemResponse and passed to the
 * view's showProblems; on failure ErrorHandler.showError reports the throwable to the view. Each
 * subscription is held in the injected CompositeDisposable, and clearState empties it so pending
 * callbacks stop reaching the view.
 */
package com.elrazo.bosszy.presentation.screen.service.help.problem

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.HotProblemResponse
import com.elrazo.bosszy.domain.interactor.OrderUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProblemAndAnswerPresenter @Inject constructor(private val interactor: OrderUseCase, private val preferences: AppPreferences,private val disposable: CompositeDisposable) : BasePresenter<ProblemAndAnswerContract.View>(), ProblemAndAnswerContract.Presenter {
    fun submitProblem(sysType: String, problemType: String, problemContent: String) {
        // All three values are added as JSON strings under these exact keys, which form the
        // request body.
        val userInfo = JsonObject()
        userInfo.addProperty("sysType", sysType)
        userInfo.addProperty("problemType", problemType)
        userInfo.addProperty("problemContent", problemContent)
        // The subscription is added to the shared CompositeDisposable so that clearState can
        // cancel it if the screen goes away mid-request.
        disposable.add(interactor.getProblemList(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.
                                mainThread())
                .subscribe(
                        {
                            // The reply must be decrypted with preferences.getUserKey() before Gson can
                            // parse it into HotProblemResponse.
                            string ->
                            view.hideLoading()
                            // 解密
                            var content = SignUtils.decrypt(string, preferences.getUserKey())
                            // 获取 dataJson
                            val dataJson = GsonUtils.fromJson(content, HotProblemResponse::class.java)
                            // Loading is hidden before decryption, so a failure in decrypting or
                            // parsing happens after the indicator is already gone.
                            view.showProblems(dataJson)
                        },
                        {
                            throwable ->
                            ErrorHandler.showError(throwable, view)
                        }
                ))
    }

    /**
     * clear disposes the held subscriptions but leaves the CompositeDisposable usable, so later
     * submitProblem calls can still add to it.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }


}
