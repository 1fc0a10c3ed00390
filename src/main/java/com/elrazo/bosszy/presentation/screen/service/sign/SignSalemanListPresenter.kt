/*
 * Fetches one page of the salesman list and passes it to the view. The page number and size go as
 * string properties of a JSON body. The reply is delivered on the main thread, decrypted with the
 * stored user key and parsed into a SignSalemanListResponse. Subscriptions sit in the
 * CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SignSalemanListResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SignSalemanListPresenter constructor(private val homeInteractor: EncryptedRequestUseCase,
                                           private val preferences: AppPreferences,
                                           private val disposable: CompositeDisposable) : BasePresenter<SignSalemanListContract.View>(), SignSalemanListContract.Presenter {

    override fun requestSignSalemanList(pageNum: String, pageSize: String) {

        val requestObject = JsonObject()
        // Both values stay strings in the body exactly as passed, for example "2" and "10".
        requestObject.addProperty("pageNum", pageNum)
        requestObject.addProperty("pageSize", pageSize)

        val serviceObservable = homeInteractor.findSalesmenList(requestObject)
        disposable.add(serviceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: String ->
                    view.hideLoading()
                    val userKey = preferences.getUserKey()
                    val decrypt = SignUtils.decrypt(result, userKey)
                    view.showSalemanList(GsonUtils.fromJson(decrypt, SignSalemanListResponse::class.java))
                }, {error ->
                    ErrorHandler.showError(error, view)
                }))
    }

    override fun clearState() {
        super.clearState()

        // Drops pending requests so that no reply reaches the view after clearState. The composite
        // stays usable for later requests.
        disposable.clear()
    }

}
