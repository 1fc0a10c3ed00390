/*
 * Sends a sign request carrying an address and a location, then hands the result to the view. The
 * request runs on the IO scheduler and its result is handled on the main thread. There the reply
 * string is decrypted with the stored user key and parsed into a BaseResponse. Each subscription
 * is held in the shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SignPresenter constructor(private val homeInteractor: EncryptedRequestUseCase,
                                private val preferences: AppPreferences,
                                private val disposable: CompositeDisposable) : BasePresenter<SignContract.View>(), SignContract.Presenter {


    /**
     * Sends address and location as a JSON body through saveSalesmen and passes the parsed
     * BaseResponse to the view.
     */
    fun requestSign(address: String, location: String) {
        val requestObject = JsonObject()
        requestObject.addProperty("address", address)
        requestObject.addProperty("location", location)

        val serviceObservable = homeInteractor.saveSalesmen(requestObject)
        disposable.add(serviceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: String ->
                    view.hideLoading()
                    // The key is read when each reply arrives, so the key in preferences at that
                    // moment is the one used to decrypt.
                    val userKey = preferences.getUserKey()
                    val decrypt = SignUtils.decrypt(result, userKey)
                    view.onSignResult(GsonUtils.fromJson(decrypt, BaseResponse::class.java))
                }, {error ->
                    ErrorHandler.showError(error, view)
                }))
    }


    override fun clearState() {
        super.clearState()

        // Unlike dispose, clear leaves the CompositeDisposable usable, so later requests from this
        // presenter can still be added.
        disposable.clear()
    }
}
