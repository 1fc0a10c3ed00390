/*
 * Presenter that loads the business scope (MCC) list for the fee screen. requestBusinessScope
 * sends isPersonnel and customCode to findCustomMcc on the IO scheduler, then hands the result to
 * showBusinessMcc on the main thread. Errors go to ErrorHandler, and the subscription joins a
 * CompositeDisposable that clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BusinessFeePresenter(private val merchantInteractor: MerchantUseCase,
                           private val preferences: AppPreferences,
                           private val disposables: io.reactivex.disposables.CompositeDisposable)
    : BasePresenter<BusinessScopeMccContract.BusinessScopeMccView>(), BusinessScopeMccContract.BusinessScopeMccPresenter {

    /**
     * Both values are sent as JSON string properties under their own names.
     */
    override fun requestBusinessScope(isPersonnel: String, customCode: String) {
        val json = JsonObject().apply {
            addProperty("isPersonnel", isPersonnel)
            addProperty("customCode", customCode)
        }

        val d = merchantInteractor.findCustomMcc(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    // The encrypted reply is decrypted with preferences.getUserKey() and parsed into
                    // BusinessMccResponse before it reaches the view.
                    view.showBusinessMcc(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), BusinessMccResponse::class.java))
                }, { error ->
                    ErrorHandler.showError(error, view)
                })

        disposables.add(d)
    }

    /**
     * The base cleanup runs before pending lookups are disposed; the set still accepts new
     * subscriptions afterwards.
     */
    override fun clearState() {
        super.clearState()
        disposables.clear()
    }
}
