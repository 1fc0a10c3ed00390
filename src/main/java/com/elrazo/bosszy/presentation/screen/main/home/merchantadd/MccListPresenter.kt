/*
 * Asks the merchant service for business-scope data keyed by a personnel flag and a custom code,
 * then passes the decrypted, parsed reply to the view. The request runs on the IO scheduler and
 * its result is handled on the Android main thread, so view calls happen on the UI thread. Each
 * subscription goes into the shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BusinessScopeResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MccListPresenter(
        private val merchantInteractor: MerchantUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<BusinessScopeContract.BusinessScopeView>(), BusinessScopeContract.BusinessScopePresenter {
    /**
     * Both arguments are sent unchanged as string properties of one JSON object; nothing is
     * checked here, so an empty code is passed on as it is.
     */
    override fun loadMccList(isPersonnel: String, customCode: String) {
        val merchantArgus = JsonObject()
        merchantArgus.addProperty("isPersonnel", isPersonnel)
        merchantArgus.addProperty("customCode", customCode)


        disposable.add(
                merchantInteractor.findMccByCustomCode(merchantArgus)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.hideLoading()
                            // The reply is an encrypted string. It is decrypted with the user's
                            // stored key before being parsed.
                            val decrypted = SignUtils.decrypt(it, preferences.getUserKey())
                            view.showBusinessScope(GsonUtils.fromJson(decrypted, BusinessScopeResponse::class.java))
                        }, {
                            ErrorHandler.showError(it, view)
                        })
        )
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes every pending request but leaves the container usable, so a later
        // loadMccList can still add to it; a reply that arrives after this never reaches the view.
        disposable.clear()
    }
}
