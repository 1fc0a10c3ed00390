/*
 * Fetches one page of ungrouped salespeople for SalemanNoGroupContract.View. It builds the request
 * body and runs the call on the IO scheduler. Then, on the main thread, it decrypts the string
 * reply with the user's key, parses it and hands it to the view. Subscriptions are kept in the
 * injected CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SalemanNoGroupResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class SalemanWithNoGroupPresenter constructor(private val salemanInteractor: QueryUseCase,
                                              private val preferences: AppPreferences,
                                              private val disposable: CompositeDisposable) : BasePresenter<SalemanNoGroupContract.View>(), SalemanNoGroupContract.Presenter {

    /**
     * All three values go into the body as strings, and an empty realName is still sent as a
     * property.
     */
    override fun requestSalemanList(pageNum: String, pageSize: String, realName: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("realName", realName)

        disposable.add(salemanInteractor.getNoGroupUsers(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { response ->
                    view.hideLoading()
                    // The reply arrives encrypted and is decrypted with the stored user key before
                    // Gson parses it into SalemanNoGroupResponse.
                    val decryptJson = SignUtils.decrypt(response, preferences.getUserKey())
                    val signListResponse = GsonUtils.fromJson(decryptJson, SalemanNoGroupResponse::class.java)
                    view.onSalemanNoGroupLoaded(signListResponse)
                }, Consumer<Throwable> { error -> ErrorHandler.showError(error, view) }))
    }

    override fun clearState() {
        super.clearState()
        // Uses clear rather than dispose, so the same CompositeDisposable still accepts new
        // requests afterwards.
        disposable.clear()
    }
}
