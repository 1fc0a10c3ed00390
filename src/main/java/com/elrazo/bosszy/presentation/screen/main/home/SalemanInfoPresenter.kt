/*
 * Fetches one page of a salesperson's data for the info screen. requestCrankSalemanList builds a
 * JSON request and runs the query off the main thread. It then decrypts the string reply with the
 * stored user key and parses it into a SalemanInfoResponse for the view. Each subscription is kept
 * in the shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home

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
import io.reactivex.schedulers.Schedulers

class SalemanInfoPresenter(private val salemanInteractor: QueryUseCase,
                           private val preferences: AppPreferences,
                           private val disposables: CompositeDisposable)
    : BasePresenter<SalemanInfoContract.SalemanInfoView>(), SalemanInfoContract.Presenter{

    override fun requestCrankSalemanList(salesManCode: String, pageNum: String, pageSize: String) {

        // All three values are sent as JSON string properties, including the page number and page
        // size.
        val obj = JsonObject().apply {
            addProperty("pageNum",pageNum)
            addProperty("pageSize",pageSize)
            addProperty("salesManCode",salesManCode)
        }

        // The query runs on the io scheduler and results come back on the main thread, because
        // both callbacks touch the view.
        disposables.add(salemanInteractor.getUserSig(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s: String ->

                    view.hideLoading()

                    // The reply must be decrypted with the key saved in preferences before Gson
                    // can parse it.
                    val dec = SignUtils.decrypt(s, preferences.getUserKey())

                    val response = GsonUtils.fromJson(dec, SalemanInfoResponse::class.java)

                    view.showSalemanInfo(response)

                }, { e: Throwable ->
                    ErrorHandler.showError(e, view)
                }))

    }

    override fun clearState() {
        super.clearState()
        // clear() disposes pending requests but leaves the composite usable, so later requests can
        // still be added to it.
        disposables.clear()
    }

}
