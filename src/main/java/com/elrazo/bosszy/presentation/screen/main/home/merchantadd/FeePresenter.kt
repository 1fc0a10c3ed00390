/*
 * Fetches fee rates for the merchant-add flow and hands them to the view. submitFee packs its five
 * arguments into a JSON body and runs the MerchantUseCase call on the IO scheduler. The reply is
 * handled on the main thread, where it is decrypted with the stored user key and parsed into a
 * FeeResponse before reaching showFee. Subscriptions sit in the injected CompositeDisposable,
 * which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.FeeResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FeePresenter(
        private val merchantInteractor: MerchantUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<FeeContract.FeeView>(), FeeContract.Presenter {

    override fun clearState() {
        super.clearState()
        // Clearing disposes pending requests, so no reply or error callback reaches a view that
        // has gone away.
        disposable.clear()
    }

    override fun submitFee(payType: String, settleWay: String, source: String, profitType: String, mercType: String) {
        val requestHash = JsonObject()
        requestHash.addProperty("payType", payType)
        requestHash.addProperty("settleWay", settleWay)
        requestHash.addProperty("source", source)
        requestHash.addProperty("profitType", profitType)
        requestHash.addProperty("mercType", mercType)
        // Errors skip the decrypt-and-parse path entirely and go to ErrorHandler.showError with
        // the view.
        disposable.add(merchantInteractor.getFeeRate(requestHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    //解密返回
                    val decrypt = SignUtils.decrypt(response, preferences.getUserKey())
                    val result = GsonUtils.fromJson(decrypt, FeeResponse::class.java)
                    view.showFee(result)
                }, { throwable -> ErrorHandler.showError(throwable, view) })
        )
    }
}
