/*
 * Loads four Top 100 ranking lists. Each loader builds a JSON body from the page number and size,
 * calls its QueryUseCase method on the IO scheduler, and switches to the main thread. It then
 * decrypts the payload with the stored user key, parses it with Gson into its own response type,
 * and passes the result to the matching view method. Every subscription is added to one shared
 * CompositeDisposable, so clearState cancels any request still in flight and its result never
 * reaches the view.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.Top100NewSalmanResponse
import com.elrazo.bosszy.data.response.Top100NewZyResponse
import com.elrazo.bosszy.data.response.Top100TradeSalemanResponse
import com.elrazo.bosszy.data.response.Top100TradeZyResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class Top100Presenter constructor(
        private val salemanInteractor: QueryUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<Top100Contract.Top100View>(), Top100Contract.Top100Actions {
    /**
     * Uses clear rather than dispose, so the same CompositeDisposable still accepts subscriptions
     * from later load calls after the state is reset.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }


    /**
     * Calls addMerchantCompany and delivers a Top100NewZyResponse to showNewZy.
     */
    fun loadNewZy(currentPage: String, pageSize: String) {
        // Both values are added as JSON strings. For example, page "1" and size "10" give
        // {"currentPage":"1","pageSize":"10"}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("currentPage", currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        // The request runs on the IO scheduler and the result is observed on the Android main
        // thread, so the view methods are called on the UI thread.
        disposable.add(
                salemanInteractor.addMerchantCompany(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The loading indicator is hidden before decrypting. If decrypt or
                            // fromJson throws, RxJava's lambda observer sends that exception to
                            // the error consumer below.
                            view.hideLoading()
                            // The user key is read when the response arrives, not when the request
                            // is made.
                            val decryptData = SignUtils.decrypt(it, preferences.getUserKey())
                            val response = GsonUtils.fromJson(decryptData, Top100NewZyResponse::class.java)
                            view.showNewZy(response)
                        }) {
                            // Receives both request failures and decrypt or parse failures thrown
                            // in the success consumer.
                            ErrorHandler.showError(it, view)
                        }
        )
    }

    /**
     * Calls addSalesmenCompany and delivers a Top100NewSalmanResponse to showNewSaleman. The rest
     * of the pipeline matches loadNewZy.
     */
    fun loadNewSaman(currentPage: String, pageSize: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("currentPage", currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        disposable.add(
                salemanInteractor.addSalesmenCompany(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            val decryptData = SignUtils.decrypt(it, preferences.getUserKey())
                            val response = GsonUtils.fromJson(decryptData, Top100NewSalmanResponse::class.java)
                            view.showNewSaleman(response)
                        }) {
                            ErrorHandler.showError(it, view)
                        }
        )
    }

    /**
     * Calls getMerchantTransactionSalesmen and delivers a Top100TradeSalemanResponse to
     * showTradeSaleman.
     */
    fun loadTradeSaleman(currentPage: String, pageSize: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("currentPage", currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        disposable.add(
                salemanInteractor.getMerchantTransactionSalesmen(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            val decryptData = SignUtils.decrypt(it, preferences.getUserKey())
                            val response = GsonUtils.fromJson(decryptData, Top100TradeSalemanResponse::class.java)
                            view.showTradeSaleman(response)
                        }) {
                            ErrorHandler.showError(it, view)
                        }
        )
    }

    /**
     * Calls getMerchantTransactionCompany and delivers a Top100TradeZyResponse to showTradeZy.
     */
    fun loadTradeZy(currentPage: String, pageSize: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("currentPage", currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        disposable.add(
                salemanInteractor.getMerchantTransactionCompany(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            val decryptData = SignUtils.decrypt(it, preferences.getUserKey())
                            val response = GsonUtils.fromJson(decryptData, Top100TradeZyResponse::class.java)
                            view.showTradeZy(response)
                        }) {
                            ErrorHandler.showError(it, view)
                        }
        )
    }

}
