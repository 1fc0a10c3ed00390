/*
 * Fetches one page of terminals: requestBindTerminal posts the page, the page size and the stored
 * user code as salesCode through AccountUseCase. It decrypts the reply with the stored user key
 * and passes the parsed TerminalResponse to the view's showBindResult. A failure goes to
 * ErrorHandler. Requests run on the io scheduler, deliver on the main thread, and are held in the
 * CompositeDisposable that clearState clears.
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
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 终端管理页面的处理逻辑
 */
class TerminalManagePresenter
constructor(private val terminalInteractor: AccountUseCase,
            private val preferences: AppPreferences,
            private val disposable: io.reactivex.disposables.CompositeDisposable): BasePresenter<BindTerminalContract.View>(),BindTerminalContract.Presenter{

    override fun requestBindTerminal(currentPage: Int, pageSize: Int) {
        //请求终端列表
        val jsonObject= JsonObject()
        jsonObject.addProperty("currentPage", currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        // salesCode is read from preferences on every call, so each request carries the user code
        // stored at that moment.
        jsonObject.addProperty("salesCode", preferences.getUserCode())
        disposable.add(terminalInteractor.queryTerminal(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String>{
                    // hideLoading runs before decryption, so the loading indicator is already
                    // closed if decrypting or parsing then fails and the error path runs.
                    view.hideLoading()
                    val json=SignUtils.decrypt(it,preferences.getUserKey())
                    view.showBindResult(GsonUtils.fromJson(json,TerminalResponse::class.java))
                },Consumer<Throwable>{
                    ErrorHandler.showError(it,view)
                }))
    }


    override fun clearState() {
        super.clearState()
        // Clearing after the base cleanup cancels any terminal request still in flight, so no late
        // result calls the view.
        disposable.clear()
    }
}
