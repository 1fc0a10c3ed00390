/*
 * Loads the four top-100 ranking lists for the rank screen and hands each parsed result to its
 * view callback. Each request method builds the same paging JSON body and calls its own
 * QueryUseCase method. The call runs on the IO scheduler, and its result is delivered on the
 * Android main thread to a private success handler. That handler hides loading, decrypts the
 * string reply with the stored user key, parses it with Gson into the list's response type and
 * calls the view. All subscriptions share one CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.top100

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
import javax.inject.Inject

/**
 * The injected CompositeDisposable collects every pending request so clearState can cancel them
 * together.
 */
class RankPresenter @Inject constructor(private val salemanInteractor: QueryUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable): BasePresenter<RankContract.View>(), RankContract.Presenter {

    /**
     * The new-Zy list is fetched through addMerchantCompany and delivered to
     * onNewZyRequestSuccess.
     */
    override fun requestNewZyTop(currentPage:String, pageSize:String) {
        val jsonObject: JsonObject = JsonObject()
        // For example, requestNewZyTop("1") sends {"currentPage":"1","pageSize":"20"}, because
        // both values are added as JSON strings.
        jsonObject.addProperty("currentPage",currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        // Success goes to the matching handler and any error goes to ErrorHandler with the view.
        // In RxJava 2, an exception thrown inside the success consumer is also routed to that
        // error consumer.
        disposable.add(salemanInteractor.addMerchantCompany(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(::onNewZyRequestSuccess, { t -> ErrorHandler.showError(t, view)}))
    }

    override fun requestNewSalemanTop(currentPage:String, pageSize:String) {
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("currentPage",currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        disposable.add(salemanInteractor.addSalesmenCompany(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(::onNewSalemSuccess, { t -> ErrorHandler.showError(t, view)}))
    }

    override fun requestTradeSalemanTop(currentPage:String, pageSize:String) {
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("currentPage",currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        // Trade-salesman data comes from getMerchantTransactionSalesmen and is handled by
        // onTradeSalemSuccess.
        disposable.add(salemanInteractor.getMerchantTransactionSalesmen(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(::onTradeSalemSuccess, { t -> ErrorHandler.showError(t, view)}))
    }

    override fun requestTradeZyTop(currentPage:String, pageSize:String){
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("currentPage",currentPage)
        jsonObject.addProperty("pageSize", pageSize)
        // Trade-Zy data comes from getMerchantTransactionCompany and is handled by
        // onTradeZySuccess.
        disposable.add(salemanInteractor.getMerchantTransactionCompany(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(::onTradeZySuccess, { t -> ErrorHandler.showError(t, view)}))
    }

    /**
     * clear(), unlike dispose(), cancels the pending requests but leaves the composite usable for
     * requests made later.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }

    private fun onNewZyRequestSuccess(response: String){
        // Loading is hidden before decrypting, so it is already gone if decryption or parsing
        // fails.
        view.hideLoading()
        // The reply is an encrypted string that must be decrypted with the user key before Gson
        // can map it to the response type.
        val decryptResponse: Top100NewZyResponse = GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), Top100NewZyResponse::class.java)
        view.showNewZyTop(decryptResponse)
    }

    private fun onNewSalemSuccess(response: String){
        view.hideLoading()
        val decryptResponse: Top100NewSalmanResponse = GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), Top100NewSalmanResponse::class.java)
        view.showNewSalemanTop(decryptResponse)
    }

    private fun onTradeZySuccess(response: String){
        view.hideLoading()
        val decryptResponse: Top100TradeZyResponse = GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), Top100TradeZyResponse::class.java)
        view.showTradeZyTop(decryptResponse)
    }

    private fun onTradeSalemSuccess (response: String){
        view.hideLoading()
        val decryptResponse: Top100TradeSalemanResponse = GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), Top100TradeSalemanResponse::class.java)
        view.showTradeSalemanTop(decryptResponse)
    }
}
