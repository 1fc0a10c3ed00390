/*
 * Runs the learn-info requests for LearnInfoFragment over RxJava. Each call builds a JSON body,
 * runs on the io scheduler, delivers on the main thread and adds its subscription to one shared
 * CompositeDisposable. The list request decrypts the returned string with the stored user key and
 * parses it into LearnCenterResponse for the view. clearState cancels whatever is still pending.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * LearnInfo页面
 */
class LearnInfoPresenter(private val homeInteractor: EncryptedRequestUseCase,
                         private val learnCenterInteractor: SecureDataUseCase,
                         private val preferences: AppPreferences,
                         private val disposable: CompositeDisposable) : BasePresenter<LearnInfoContract.LearnCenterView>(), LearnInfoContract.Presenter {

    /**
     * All body fields are strings, matching how the fragment passes its page counter.
     */
    override fun requestLearnTypeList(type: String, pageNum: String, pageSize: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum",  pageNum)
        jsonObject.addProperty("pageSize",  pageSize)
        jsonObject.addProperty("type",  type) //组名
        disposable.add(homeInteractor.postEncryptedRecord(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(data: String) {
                        // Loading is dismissed before decryption. If decrypt or parsing throws,
                        // RxJava's lambda observer sends the exception to the error consumer,
                        // which passes it to ErrorHandler.
                        view.hideLoading()
                        val securityData = data
                        val plainData = SignUtils.decrypt(securityData, preferences.getUserKey())
                        view.showLearnCenterList(GsonUtils.fromJson(plainData, LearnCenterResponse::class.java))
                    }
                }) { error -> ErrorHandler.showError(error, view) })
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes pending requests but keeps the composite usable, so later requests can
        // still be added.
        disposable.clear()
    }

    fun reportLearnRead(id: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        // Errors go to an empty consumer, so a failed report shows nothing; success only dismisses
        // loading.
        disposable.add(learnCenterInteractor.updateTrainingWatchNum(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    @Throws(Exception::class)
                    override fun accept(data: String) {
                        view.hideLoading()

                    }
                }, Consumer<Throwable> { }))
    }

}
