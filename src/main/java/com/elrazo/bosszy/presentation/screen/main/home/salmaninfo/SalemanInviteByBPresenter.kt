/*
 * Requests one page of salespeople for the list screen and passes the decrypted reply to the
 * view's onSalemanInfoLoaded. fetchSalemanList puts the page number, page size, salesman code and
 * name filter into a JSON body, all as strings. It sends the body through getUserSig on an IO
 * thread and handles the result on the main thread. Failures, including a reply that cannot be
 * decrypted or parsed, go to ErrorHandler.showError. Subscriptions stay in the shared
 * CompositeDisposable until clearState clears it.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SalemanInfoResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SalemanInviteByBPresenter(private val salemanInteractor: QueryUseCase,
                                private val preferences: AppPreferences,
                                private val disposable: CompositeDisposable) : BasePresenter<SalemanInfoContract.View>(), SalemanInfoContract.Presenter {

    fun fetchSalemanList(realName: String, salesManCode: String, pageNum: String, pageSize: String) {
        val json = JsonObject()
        json.addProperty("pageNum", pageNum)
        json.addProperty("pageSize", pageSize)
        json.addProperty("salesManCode", salesManCode)
        // realName carries the list screen's search keyword.
        json.addProperty("realName", realName)
        disposable.add(
                salemanInteractor.getUserSig(json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Any> { t ->
                            view.hideLoading()
                            // The response body is encrypted with the user's key
                            val info = GsonUtils.fromJson(SignUtils.decrypt(t as String, preferences.getUserKey()),
                                    SalemanInfoResponse::class.java) as SalemanInfoResponse
                            view.onSalemanInfoLoaded(info)
                        }, Consumer<Throwable> { tr -> ErrorHandler.showError(tr, view) })
        )
    }

    override fun clearState() {
        super.clearState()
        // Clearing disposes pending page requests, so their replies no longer reach the view.
        disposable.clear()
    }

}
