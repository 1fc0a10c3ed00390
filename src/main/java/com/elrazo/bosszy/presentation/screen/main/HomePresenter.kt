/*
 * Runs the home screen's network calls: each action builds a Gson JsonObject, subscribes to a
 * use-case stream on the IO scheduler and hands the result to the view on the Android main thread.
 * Login, home-page and banner replies go through SignUtils.decrypt with the user key from
 * preferences and are parsed by GsonUtils into a response class, while the transfer-key reply
 * reaches the view as is. All subscriptions share the injected CompositeDisposable, so clearState
 * stops every pending call.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.data.response.HomePageResponse
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.SignUtils
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomePresenter(
    private val loginInteractor: AuthUseCase,
    private val homeInteractor: EncryptedRequestUseCase,
    private val preferences: AppPreferences,
    private val disposable: CompositeDisposable
) : BasePresenter<HomeContract.HomeView>(), HomeContract.HomeActions {

    /**
     * This subscription is added to `disposable`, so clearState() cancels it.
     */
    override fun login(phone: String, password: String) {
        // The phone and password are sent under the keys loginName and loginPasswd exactly as
        // given, with no trimming or check for empty values.
        val jsonObject = JsonObject().apply {
            addProperty("loginName", phone)
            addProperty("loginPasswd", password)
        }
        disposable.add(loginInteractor.login(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.hideLoading()
                // The user key is read when the reply arrives, not when the request was sent, so a
                // key changed in between is the one used for decryption.
                view.showLogin(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()), LoginResponse::class.java))
            }, { error ->
                ErrorHandler.showError(error, view)
                view.showError(error)
            }))
    }

    override fun loadKey() {
        disposable.add(
            loginInteractor.requestTransKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // data is forced non-null, so a reply without data throws here instead of
                    // reaching showKey.
                    view.showKey(it.data!!)
                }, { error ->
                    ErrorHandler.showError(error, view)
                })
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // isNullOrEmpty treats both a missing and an empty stored user code as signed out; in that
        // case no home-page request is made when the view is created.
        if (!preferences.getUserCode().isNullOrEmpty())
            loadHomePage()
    }

    override fun loadHomePage() {
        // The home page is requested with an empty JSON body.
        val request = JsonObject()
        disposable.add(
            homeInteractor.postEncryptedQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    view.showHomePage(GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()),
                        HomePageResponse::class.java))
                }, { error ->
                    ErrorHandler.showError(error, view)
                })
        )
    }

    override fun loadBanner(type: String) {
        val request = JsonObject().apply { addProperty("issuanceperson", type) }
        disposable.add(
            homeInteractor.getBannerList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideLoading()
                    // type is passed back with the parsed list so the view can tell which banner
                    // request a result answers when several loadBanner calls are in flight.
                    view.showBanner(type, GsonUtils.fromJson(SignUtils.decrypt(response, preferences.getUserKey()),
                        BannerResponse::class.java))
                }, { error ->
                    ErrorHandler.showError(error, view)
                })
        )
    }

    override fun clearState() {
        super.clearState()
        // clear, unlike dispose, leaves the composite usable, so calls made after clearState can
        // still add new subscriptions.
        disposable.clear()
    }
}
