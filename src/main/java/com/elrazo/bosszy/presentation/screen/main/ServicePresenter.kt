/*
 * Runs three encrypted requests for the service screen, each subscribed on the io scheduler and
 * observed on the main thread. On success it hides loading, decrypts the payload with the user key
 * through SignUtils.decrypt, parses it with Gson into a response type, and hands that to the view.
 * Every subscription joins the injected CompositeDisposable, which clearState clears. Sign-count
 * and list failures go to ErrorHandler.showError, while read-record failures are swallowed by
 * ErrorIgnorer.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.data.response.SignNumResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.screen.main.LearnCenterContract.LearnCenterActions
import com.elrazo.bosszy.presentation.screen.main.LearnCenterContract.LearnCenterView
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ServicePresenter(private val homeInteractor: EncryptedRequestUseCase,
                       private val preferences: AppPreferences,
                       private val learnCenterInteractor: SecureDataUseCase,
                       private val disposables: CompositeDisposable) : BasePresenter<LearnCenterView>(), LearnCenterActions {

    /**
     * Error consumer that casts its input to Throwable and drops it, so a failed read record shows
     * nothing to the user.
     */
    object ErrorIgnorer: Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) = ignore(t as Throwable)
        fun ignore(e: Throwable) {}
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Level 0 users never see the sign counter, so the first load is skipped for them.
        if (preferences.getUserLevel() != 0) {
            loadSignNum()
        }
    }

    fun recordLearnCenterRead(id: String) {
        val json = JsonObject()
        // The request body holds only the item id.
        json.addProperty("id", id)
        disposables.add(learnCenterInteractor.updateTrainingWatchNum(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ encryptedData ->
                    view.hideLoading()
                    val decryptData = SignUtils.decrypt(encryptedData, preferences.getUserKey())
                    view.showBaseResult(GsonUtils.fromJson(decryptData, BaseResponse::class.java))
                }, ErrorIgnorer))
    }

    /**
     * Public so the fragment can reload the count whenever it is shown again, and the request body
     * is empty.
     */
    fun loadSignNum() {
        val json = JsonObject()
        disposables.add(homeInteractor.getSalesmenNum(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ encryptedData ->
                    view.hideLoading()
                    val decryptData = SignUtils.decrypt(encryptedData, preferences.getUserKey())
                    view.showSignNum(GsonUtils.fromJson(decryptData, SignNumResponse::class.java))
                }, Consumer<Throwable> { throwable -> ErrorHandler.showError(throwable, view) }))
    }

    override fun requestHotLearnList(pageNum: String, pageSize: String) {
        val json = JsonObject()
        // Both paging values are sent as string properties, not numbers.
        json.addProperty("pageNum", pageNum)
        json.addProperty("pageSize", pageSize)
        disposables.add(homeInteractor.getHotTrainingList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ encryptedData ->
                    view.hideLoading()
                    val decryptData = SignUtils.decrypt(encryptedData, preferences.getUserKey())
                    view.showLearnCenter(GsonUtils.fromJson(decryptData, LearnCenterResponse::class.java))
                }, Consumer<Throwable> { throwable -> ErrorHandler.showError(throwable, view) }))

    }

    override fun clearState() {
        super.clearState()
        // clear disposes the current requests but leaves the composite usable, so later calls can
        // still add subscriptions.
        disposables.clear()
    }
}
