/*
 * Fetches terminal types for a TerminalTypeView: queryTerminalTypes calls getTermAmountLimit with
 * an empty JsonObject, passes the reply and the stored user key to SignUtils.decrypt, and parses
 * the result as a TerminalTypeResponse on the main thread. clearState disposes the request if it
 * is still running.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.TerminalTypeResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 *@description  获取终端类型集合
 */
class TerminalTypePresenter constructor(merchantInteractor: MerchantUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable) : BasePresenter<TerminalTypeContract.TerminalTypeView>(),TerminalTypeContract.TerminalTypePresenterContract {
    private val interactor = merchantInteractor

    /**
     * Not declared by TerminalTypePresenterContract, which has no members, so callers need the
     * concrete type.
     */
    fun queryTerminalTypes() {
        val params = JsonObject()
        disposable.add(interactor.getTermAmountLimit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    val decryptJson = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptJson, TerminalTypeResponse::class.java)
                    view.showTerminalTypes(response)
                },{
                    // The screen-specific error callback runs before the shared ErrorHandler
                    // display, and hideLoading is called only on the success path.
                    view.showTerminalTypeError()
                    ErrorHandler.showError(it, view)
                }))
    }

    /**
     * clear() rather than dispose() keeps the injected container usable for later queries.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
