/*
 * Fetches settlement details through ReportUseCase on an IO thread and delivers them to the view
 * on the main thread. The raw reply goes through SignUtils.decrypt and then Gson into a
 * SettleInfoResponse, which is passed to showSettleInfo. Failures go to ErrorHandler. Each
 * subscription is held in the injected CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SettleInfoResponse
import com.elrazo.bosszy.domain.interactor.ReportUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettleInfoPresenter(private val mineInteractor: ReportUseCase,
                          private val preferences: AppPreferences,
                          private val disposable: CompositeDisposable) : BasePresenter<SettleInfoContract.View>(), SettleInfoContract.Presenter {

    fun loadSettleInfo() {
        // The object is sent empty, so the request carries no parameters.
        val params = JsonObject()
        disposable.add(mineInteractor
                       .getSalesmenSettleInfo(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe({
                   // Loading is hidden before decrypting, so if decrypting or parsing throws,
                   // RxJava's lambda observer passes the exception to the error lambda with the
                   // indicator already gone.
                   view.hideLoading()
                   // The response body is encrypted with the user's key
                   view.showSettleInfo(GsonUtils.fromJson(
                           SignUtils.decrypt(it as String,
                                             preferences.getUserKey()), SettleInfoResponse::class.java) as SettleInfoResponse)
               }) {
                   ErrorHandler.showError(it, view)
               })
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes pending requests but, unlike dispose(), leaves the composite able to
        // accept later ones.
        disposable.clear()
    }

}
