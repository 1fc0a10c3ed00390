/*
 * Fetches the common-problem type list through OrderUseCase and gives it to the view. The request
 * runs on the IO scheduler and its reply is handled on the main thread. On success, loading is
 * hidden, the string is decrypted with the stored user key, Gson parses it into
 * ProblemTypeResponse and the view shows it. Errors go to ErrorHandler. The subscription is held
 * in a CompositeDisposable that clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.service.help

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.ProblemTypeResponse
import com.elrazo.bosszy.domain.interactor.OrderUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProblemTypePresenter @Inject constructor(private val interactor: OrderUseCase,
                                               private val preferences: AppPreferences,
                                               private val disposable: CompositeDisposable): BasePresenter<ProblemTypeContract.View>(),
                                                   ProblemTypeContract.Presenter{


    /**
     * 获取问题列表
     */
    fun loadProblemTypes() {
        // The request carries an empty JSON object because this list takes no paging or filter
        // fields.
        val jsonObject = JsonObject()
        disposable.add(interactor.getProblemTypeList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view.hideLoading()
                            // The decrypted JSON is mapped to ProblemTypeResponse, whose mdata
                            // becomes the activity's list rows.
                            val decryptedResponse = GsonUtils.fromJson(SignUtils.decrypt(it, preferences.getUserKey()), ProblemTypeResponse::class.java)
                            view.showProblemTypes(decryptedResponse)
                        },
                        { ErrorHandler.showError(it, view) }
                ))
    }
    override fun clearState() {
        super.clearState()
        // Clearing cancels a load still in flight, so its callback will not reach the view after
        // the state is cleared, and the composite stays reusable.
        disposable.clear()
    }
}
