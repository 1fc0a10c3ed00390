/*
 * Loads the learning screen's data. Each method builds a small JSON request, runs a use-case call
 * on the IO scheduler and handles the reply on the main thread. Replies arrive as strings, which
 * are decrypted with the user key from preferences, parsed by Gson into a response type and passed
 * to the view. Every subscription joins one CompositeDisposable, and clearState clears it so that
 * pending replies no longer reach the view.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.data.response.BaseResponse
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
import javax.inject.Inject

/**
 * Calls are split between two use cases: the banner goes through homeInteractor, while the list
 * and read marks go through learnCenterInteractor.
 */
class LearnCenterPresenter @Inject constructor(
        private val learnCenterInteractor: SecureDataUseCase,
        private val homeInteractor: EncryptedRequestUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<LearnCenterContract.View>(), LearnCenterContract.Presenter {
    fun loadIssuance() {
        val jsonParam = JsonObject().apply {
            addProperty("issuanceperson","2")
        }
        val subscription = homeInteractor.getBannerList(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { respString ->
                    view.hideLoading()
                    // Decryption and parsing run inside the success consumer. In RxJava 2, an
                    // exception thrown there is passed to the error consumer and ends up in
                    // ErrorHandler.
                    val decryptedJson = SignUtils.decrypt(respString, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptedJson, BannerResponse::class.java)
                    view.showBanner(response)
                }, Consumer { throwable ->
                    ErrorHandler.showError(throwable, view)
                })
        // Kept so that clearState can dispose it if the screen goes away before the reply arrives.
        disposable.add(subscription)
    }

    /**
     * 标记学习中心已读
     */
    fun markLearnCenterRead(id: String) {
        val jsonParam = JsonObject().apply {
            addProperty("id",id)
        }
        // Follows the same decrypt-and-parse path as the other requests, but its result is only
        // forwarded to showBaseResponse.
        val subscription = learnCenterInteractor.updateTrainingWatchNum(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { respString ->
                    view.hideLoading()
                    val decryptedJson = SignUtils.decrypt(respString, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptedJson, BaseResponse::class.java)
                    view.showBaseResponse(response)
                }, Consumer<Throwable> {
                    // errors are ignored here
                })
        disposable.add(subscription)
    }

    /**
     * pageNum and pageSize are sent as the strings given. The view decides further paging from how
     * many items come back.
     */
    override fun requestLearnCenterList(pageNum: String,pageSize:String) {
        val jsonParam = JsonObject().apply {
            addProperty("pageNum",pageNum)
            addProperty("pageSize",pageSize)
        }
        val subscription = learnCenterInteractor.getHotTrainingList(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { respString ->
                    view.hideLoading()
                    val decryptedJson = SignUtils.decrypt(respString, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptedJson, LearnCenterResponse::class.java)
                    view.showLearnCenterList(response)
                }, Consumer { throwable ->
                    ErrorHandler.showError(throwable, view)
                })
        disposable.add(subscription)
    }

    /**
     * Releases the pending subscriptions.
     */
    override fun clearState() {
        // Clears the base state first, then disposes every pending subscription. clear() leaves
        // the CompositeDisposable usable, so later requests can still be added.
        super.clearState()
        disposable.clear()
    }
}
