/*
 * Fetches one page of salesmen: requestSalemanList posts the page number and size through
 * AccountUseCase, decrypts the reply with the stored user key, and hands the parsed
 * SalemanResponse to the view. Any error goes to ErrorHandler. Each request is held in the shared
 * CompositeDisposable, so clearState cancels requests still running.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SalemanResponse
import com.elrazo.bosszy.domain.interactor.AccountUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 分配终端业务员页面处理逻辑
 */
class AllotSalemanPresenter
constructor(private val terminalInteractor: AccountUseCase,
            private val preferences: AppPreferences,
            private val disposable: io.reactivex.disposables.CompositeDisposable): BasePresenter<SalemanContract.View>(),SalemanContract.Presenter{

    override fun requestSalemanList(currentPage: Int, pageSize: Int) {
        //请求业务员列表
        val jsonObject= JsonObject()
        jsonObject.addProperty("currentPage",currentPage)
        jsonObject.addProperty("pageSize",pageSize)
        // The request runs on the io scheduler and its result arrives on the main thread, because
        // the view callbacks touch the UI.
        disposable.add(terminalInteractor.querySalesmenList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String>{
                    view.hideLoading()
                    // The reply is encrypted text. With RxJava 2 lambda subscribers, an exception
                    // thrown while decrypting or parsing here goes to the error consumer below.
                    val json=SignUtils.decrypt(it,preferences.getUserKey())
                    view.showSalemanList(GsonUtils.fromJson(json,SalemanResponse::class.java))
                },Consumer<Throwable>{
                    ErrorHandler.showError(it,view)
                }))
    }

    override fun clearState() {
        super.clearState()
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later calls.
        disposable.clear()
    }
}
