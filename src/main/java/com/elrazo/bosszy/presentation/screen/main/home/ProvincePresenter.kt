/*
 * Loads provinces for ProvinceView through one of two encrypted requests, each subscribed on an IO
 * thread and observed on the main thread. loadProvinces sends an empty JsonObject to
 * getMerchantProvinceList and delivers the result to showSelectedProvince. loadCachedProvinces
 * calls getProvinceList with no parameters and delivers the result to showProvinceList. Both
 * replies are decrypted with the stored user key and parsed by Gson into ProvinceResponse, and
 * failures go to ErrorHandler.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.ProvinceResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceContract.Presenter
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceContract.ProvinceView

class ProvincePresenter @Inject constructor(
    private val homeInteractor: EncryptedRequestUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
    ) : BasePresenter<ProvinceView>(), Presenter {

    fun loadProvinces() {

        // No properties are added, so this request carries an empty parameter object.
        val params = JsonObject()
        disposable.add(homeInteractor.getMerchantProvinceList(params)
            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                // Hiding comes before decryption, so the indicator closes even if parsing fails.
                view.hideLoading()
                val data= GsonUtils.fromJson(SignUtils.decrypt(it, preferences.getUserKey()), ProvinceResponse::class.java)
                view.showSelectedProvince(data)
            },  {
                ErrorHandler.showError(it, view)
            }))
    }

    fun loadCachedProvinces() {
        disposable.add(homeInteractor.getProvinceList()
            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                view.hideLoading()
                // Same decrypt-then-parse step as loadProvinces, with only the view callback
                // differing.
                val data= GsonUtils.fromJson(SignUtils.decrypt(it, preferences.getUserKey()), ProvinceResponse::class.java)
                view.showProvinceList(data)
            },  {
                ErrorHandler.showError(it, view)
            }))
    }

    override fun clearState() {
        super.clearState()
        // clear disposes both kinds of pending request yet keeps the container reusable for later
        // loads.
        disposable.clear()
    }

}
