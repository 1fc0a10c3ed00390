/*
 * Loads the hot-problem list for a given sysType and hands it to the view. The request runs on the
 * io scheduler and its result is handled on the main thread, where it is decrypted with the stored
 * user key, parsed by Gson and passed to showHotProblems. Errors go to ErrorHandler. Each
 * subscription joins the shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.HotProblemResponse
import com.elrazo.bosszy.domain.interactor.OrderUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HelpPresenter(
    private val interactor: OrderUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
) : BasePresenter<HotProblemContract.View>(),
    HotProblemContract.Presenter {
    fun loadHotProblems(sysType: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("sysType", sysType)

        disposable.add(interactor.getHotProblemList(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                view.hideLoading()
                val string = SignUtils.decrypt(it, preferences.getUserKey())
                val response = GsonUtils.fromJson(string, HotProblemResponse::class.java)
                view.showHotProblems(response)
            }, { e ->
                ErrorHandler.showError(e, view)
            }))
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes pending requests but leaves the container usable, so later loads still
        // work.
        disposable.clear()
    }
}
