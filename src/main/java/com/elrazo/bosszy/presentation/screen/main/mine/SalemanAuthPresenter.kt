/*
 * Builds JSON requests for the authentication submit and the card-bin lookup, and sends them
 * through EncryptedRequestUseCase on the io scheduler, with results observed on the main thread.
 * Each response is decrypted with the user key from preferences, parsed by Gson into its response
 * type and handed to the view, while errors go to ErrorHandler. Every subscription goes into the
 * injected CompositeDisposable, so clearState drops any result still pending.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.data.response.SalemanAuthResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class SalemanAuthPresenter(
        private val homeInteractor: EncryptedRequestUseCase,
        private val preferences: AppPreferences,
        private val disposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<CardBinAuthContract.View>(), CardBinAuthContract.Presenter {

    override fun clearState() {
        super.clearState()
        // clear() disposes the current subscriptions but keeps the container usable, so later
        // submits and lookups can still be added.
        disposable.clear()
    }

    fun submitAuthentication(
            userName: String,
            phoneNum: String,
            bankCardNum: String,
            idCardNum: String,
            bankName: String,
            bankNum: String,
            cityCode: String,
            provCode: String) {
        val request = JsonObject()
        request.addProperty("userName", userName)
        request.addProperty("phoneNum", phoneNum)
        request.addProperty("bankCardNum", bankCardNum)
        request.addProperty("bankName", bankName)
        request.addProperty("bankNum", bankNum)
        request.addProperty("cityCode", cityCode)
        request.addProperty("provCode", provCode)
        request.addProperty("idcardNum", idCardNum)
        // changeUser is always sent as the string "false", not as a JSON boolean.
        request.addProperty("changeUser", "false")
        disposable.add(homeInteractor.saveFourElements(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    // hideLoading runs only in the success callback; the error callback hands the
                    // view to ErrorHandler.showError.
                    view.showSalemanAuth(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), SalemanAuthResponse::class.java))
                }, { throwable ->
                    ErrorHandler.showError(throwable, view)
                }))
    }

    fun queryBankInfo(bankCardNo: String) {
        val request = JsonObject()
        // The key "bankNum" carries the card number here, whereas in submitAuthentication bankNum
        // is the value returned by this lookup.
        request.addProperty("bankNum", bankCardNo)
        disposable.add(homeInteractor.getCardBin(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    view.showCardBin(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), CardBinResponse::class.java))
                }, { throwable ->
                    ErrorHandler.showError(throwable, view)
                }))
    }
}
