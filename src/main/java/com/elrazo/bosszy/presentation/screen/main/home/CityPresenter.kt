/*
 * Fetches a province's cities for CityView. It sends the province code, decrypts the reply with
 * the stored user key, parses it and hands the result to the view. Each request is held in the
 * shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.CityResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CityPresenter(private val homeInteractor: EncryptedRequestUseCase,
                    private val preferences: AppPreferences,
                    private val disposable: CompositeDisposable)
    : BasePresenter<CityContract.CityView>(),CityContract.Presenter{

    override fun loadCities(provinceCode:String) {
        val jsonObject = JsonObject().apply {
            addProperty("code",provinceCode)
        }
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because both callbacks touch the view.
        disposable.add(homeInteractor.getCityList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: String ->
                    view.hideLoading()
                    // The reply is an encrypted string. It is decrypted with the user key, then
                    // parsed by Gson into a CityResponse.
                    val userData= SignUtils.decrypt(response,preferences.getUserKey())
                    val  cityResponse=GsonUtils.fromJson(userData,CityResponse::class.java) as CityResponse
                    this.view.showCityList(cityResponse)

                }, { error ->
                 ErrorHandler.showError(error,view)

                }))
    }

    override fun clearState() {
        super.clearState()
        // clear disposes pending requests but keeps the container usable for later loadCities
        // calls.
        disposable.clear()
    }

}
