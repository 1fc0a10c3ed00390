/*
 * Presenter for the card-binding screen: it looks up a card number, uploads image files with form
 * fields, and submits holder and settlement details for validation. Each request runs on the IO
 * scheduler and delivers its result on the Android main thread. Every subscription joins one
 * shared CompositeDisposable, which clearState empties. The validation reply is decrypted and
 * parsed like the lookup reply, but the upload reply reaches the view as received. Any failure
 * goes to ErrorHandler together with the view.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BindCardPresenter(private val homeInteractor: EncryptedRequestUseCase,
                        private val merchantInteractor: MerchantUseCase,
                        private val preferences: AppPreferences,
                        private val disposables: io.reactivex.disposables.CompositeDisposable)
    : BasePresenter<CardBinContract.CardBinView>(), CardBinContract.CardBinPresenter {

    /**
     * Wraps the card number in a JSON object under the key bankNum, sending it as given with no
     * length or digit check here.
     */
    override fun fetchCardBin(bankCardNo: String) {
        val json = JsonObject().apply {
            addProperty("bankNum", bankCardNo)
        }

        val d = homeInteractor.getCardBin(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    // The reply is decrypted with preferences.getUserKey() before Gson parses it into
                    // CardBinResponse, and the result is then handed to the view.
                    view.showCardBin(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), CardBinResponse::class.java))
                }, { error ->
                    ErrorHandler.showError(error, view)
                })

        // Keeping the subscription in the shared set lets clearState cancel it, so a reply that
        // arrives after teardown does not reach the view.
        disposables.add(d)
    }

    /**
     * Passes the named text parts in map and the file parts in parts straight to uploadFiles,
     * without building a JSON body.
     */
    override fun uploadImages(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>) {
        val d = merchantInteractor.uploadFiles(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    view.showUploadResult(response)
                }, { error ->
                    ErrorHandler.showError(error, view)
                })

        disposables.add(d)
    }

    /**
     * Maps the five arguments onto the request keys, so bankNumber travels as settleNum and
     * personId as personIdCard.
     */
    override fun bindCard(realName: String, phone: String, bankNumber: String, personId: String, cardType: String) {
        val json = JsonObject().apply {
            addProperty("realName", realName)
            addProperty("phoneNum", phone)
            addProperty("settleNum", bankNumber)
            addProperty("personIdCard", personId)
            addProperty("cardType", cardType)
        }

        val d = merchantInteractor.validateBankCard(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    view.showBaseResult(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), BaseResponse::class.java))
                }, { error ->
                    ErrorHandler.showError(error, view)
                })

        disposables.add(d)
    }

    /**
     * The base cleanup runs first, then pending requests are disposed; clear leaves the
     * CompositeDisposable usable for later requests.
     */
    override fun clearState() {
        super.clearState()
        disposables.clear()
    }
}
