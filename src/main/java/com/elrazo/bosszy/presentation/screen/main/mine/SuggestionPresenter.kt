/*
 * Sends user feedback through ReportUseCase and reports the decrypted, Gson-parsed
 * FeedbackResponse to the view. The request runs on an IO thread and the result returns on the
 * main thread. Errors go to ErrorHandler. Subscriptions are added to the injected
 * CompositeDisposable.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.FeedbackResponse
import com.elrazo.bosszy.domain.interactor.ReportUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SuggestionPresenter(
        private val mineInteractor: ReportUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable) : BasePresenter<SuggestionContract.View>(), SuggestionContract.Presenter {

    /**
     * The phone value becomes the feedbackPerson field; title and content are sent unchanged, with
     * no checks in this method.
     */
    fun submitFeedback(title: String, content: String, phone: String) {

        val params = JsonObject()
        params.addProperty("title", title)
        params.addProperty("feedbackContent", content)
        params.addProperty("feedbackPerson", phone)
        // Both platform fields are fixed values, the same for every request.
        params.addProperty("sysAi", "ANDROID")
        params.addProperty("sysType", "2")
        disposable.add(mineInteractor.submitFeedback(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe({
                   // Loading is hidden before decrypting; if decrypting or parsing throws here,
                   // RxJava passes the exception to the error lambda below.
                   view.hideLoading()
                   view.onFeedbackSubmitted(GsonUtils.fromJson(SignUtils.decrypt(it, preferences.getUserKey()), FeedbackResponse::class.java)
                                            as FeedbackResponse)
               }) {
                   ErrorHandler.showError(it, view)
               })
    }
}
