/*
 * Fetches the bank list for BankListActivity. The call runs on the io scheduler and its result
 * arrives on the main thread. There the response string is decrypted with the user's key from
 * AppPreferences, parsed into BankResponse and handed to the view's showBank, while a failure goes
 * to ErrorHandler with the view. The subscription is held in the shared CompositeDisposable until
 * clearState clears it.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BankResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BankListPresenter(private val merchantInteractor: MerchantUseCase, private val preferences: AppPreferences,
                        private val disposable: CompositeDisposable)
    : BasePresenter<BankContract.BankView>(), BankContract.BankPresenter {



    fun requestBanks() {
        // The request is sent with an empty JSON object as its parameters.
        val jsonObject = JsonObject()
        disposable.add(merchantInteractor.getBankList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<String> {
                            view.hideLoading()
                            // The raw response is encrypted, so it must be decrypted with the
                            // stored user key before Gson can parse it.
                            val s = SignUtils.decrypt(it, preferences.getUserKey())
                            val decryptJson = GsonUtils.fromJson(s, BankResponse::class.java)
                            view.showBank(decryptJson)
                        }, Consumer<Throwable> {
                    ErrorHandler.showError(it, view)
                }))
    }


    override fun clearState() {
        super.clearState()
        // Clearing cancels any request still in flight, so its callbacks cannot reach the view
        // afterwards, and the container still accepts later subscriptions.
        disposable.clear()
    }


}
