/*
 * Runs the profile screen's calls through the encrypted-request use case on the IO scheduler and
 * reports results to the view on the main thread, holding every subscription in one
 * CompositeDisposable that clearState empties. The balance reply is decrypted with the stored user
 * key and parsed into BalanceResponse; the head-picture upload result goes to the view unchanged.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BalanceResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.SignUtils
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MinePresenter(
    private val homeInteractor: EncryptedRequestUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
) : BasePresenter<ProfileContract.ProfileView>(), ProfileContract.ProfileActions {

    override fun onViewCreated() {
        super.onViewCreated()
        // Unlike HomePresenter, this requests the balance on every view creation, with no check
        // for a stored user code.
        loadBalance()
    }

    override fun uploadHeadPic(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>) {
        disposable.add(
            homeInteractor.uploadHeadPic(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    // The upload reply is handed over without the decrypt and parse step that
                    // loadBalance applies.
                    view.showHeadPicUpload(it)
                }, { error ->
                    ErrorHandler.showError(error, view)
                })
        )
    }

    override fun loadBalance() {
        // The balance request carries an empty JSON body.
        val request = JsonObject()
        disposable.add(
            homeInteractor.getUserBalance(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    view.showBalance(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()),
                        BalanceResponse::class.java))
                }, { error ->
                    ErrorHandler.showError(error, view)
                })
        )
    }

    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
