/*
 * Fetches the county list for one city code through the encrypted request use case, running the
 * call on an IO thread and handling the reply on the main thread. The encrypted reply is decrypted
 * with the stored user key and parsed by Gson into CountyResponse. It is then passed to
 * showCountyList after the loading indicator is hidden, while failures go to ErrorHandler. Each
 * subscription is held in the injected CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.CountyResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.elrazo.bosszy.presentation.screen.main.home.CountyContract.Presenter
import com.elrazo.bosszy.presentation.screen.main.home.CountyContract.CountyView

class CountyPresenter @Inject constructor(
    private val homeInteractor: EncryptedRequestUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
    ) : BasePresenter<CountyView>(), Presenter {
    fun loadCounties(cityCode: String) {
        val params = JsonObject()
        // The city code is sent under the single key "code".
        params.addProperty("code", cityCode)
        disposable.add(homeInteractor.getAreaList(params)

            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                // The indicator is dismissed before decryption and parsing, so it goes away even
                // if those later steps fail.
                view.hideLoading()
                // The reply is decrypted with preferences.getUserKey() before Gson parses it into
                // CountyResponse.
                val data = GsonUtils.fromJson(SignUtils.decrypt(it, preferences.getUserKey()), CountyResponse::class.java)
                view.showCountyList(data)
            },  {
                // Request failures are passed with the view to ErrorHandler rather than handled
                // here.
                ErrorHandler.showError(it, view)
            }))
    }

    override fun clearState() {
        super.clearState()
        // clear disposes pending requests but leaves the container usable, so loadCounties can
        // still be called afterwards.
        disposable.clear()
    }
}
