/*
 * Fetches the terminals between a start and an end serial number for the selection screen. The
 * request runs on the io scheduler. Its string reply is decrypted with the stored user key and
 * parsed into a TerminalResponse, which goes to the view on the main thread. Failures go to
 * ErrorHandler. Each subscription is added to the injected CompositeDisposable, which clearState
 * empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.domain.interactor.AccountUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TerminalSelectPresenter @Inject constructor(
    private val terminalInteractor: AccountUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
) :
    BasePresenter<TerminalSelectContract.View>(),
    TerminalSelectContract.Presenter {

    fun queryTerminals(
        pageIndex: Int,
        pageSize: Int,
        startSerialNo: String,
        endSerialNo: String
    ) {
        // Only the two serial numbers go into the request body; pageIndex and pageSize are not
        // sent.
        val jsonObject = JsonObject()
        jsonObject.addProperty("startSerialNo", startSerialNo)
        jsonObject.addProperty("endSerialNo", endSerialNo)
        disposable.add(
            terminalInteractor.queryTerminal(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: String ->
                    view.hideLoading()
                    // The reply arrives encrypted, so it must be decrypted with the user key
                    // before Gson can parse it.
                    val json = SignUtils.decrypt(t, preferences.getUserKey())
                    view.showTerminals(GsonUtils.fromJson(json, TerminalResponse::class.java))
                }, { t: Throwable ->
                    ErrorHandler.showError(t, view)
                })
        )
    }

    override fun clearState() {
        super.clearState()
        // clear disposes the pending requests, so no late reply reaches a gone view, and it leaves
        // the container usable for later adds.
        disposable.clear()
    }
}
