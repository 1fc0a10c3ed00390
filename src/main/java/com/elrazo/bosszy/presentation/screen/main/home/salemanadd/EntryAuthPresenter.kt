/*
 * Sends the two requests of the user entry screen through QueryUseCase: updateNameByPhone with a
 * phone and a name, and getInactiveUsers with a page number, a page size and a phone filter. Each
 * builds a JsonObject body, subscribes on the io scheduler and observes on the main thread. Each
 * then hides loading, decrypts the reply with the user key, parses it with GsonUtils and passes
 * the result to the view. Failures go to ErrorHandler. Every subscription goes into the shared
 * CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UnAuthSalemanResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class EntryAuthPresenter constructor(private val salemanInteractor: QueryUseCase,
                                        private val preferences: AppPreferences,
                                        private val disposable: CompositeDisposable)
    : BasePresenter<SalemanAddResultContract.View>(), SalemanAddResultContract.Presenter {



    override fun addSaleman(phoneNum: String, realName: String) {
        val jsonObject = JsonObject()
        // Values are sent as given; the activity has already rejected an empty name and a
        // malformed phone.
        jsonObject.addProperty("phoneNum", phoneNum)
        jsonObject.addProperty("realName", realName)
        disposable.add(salemanInteractor.updateNameByPhone(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{
                    // Loading is hidden before the reply is decoded, so the indicator is cleared
                    // on every successful reply.
                    view.hideLoading()
                    // The reply body is encrypted, so it cannot be parsed until SignUtils.decrypt
                    // has run with preferences.getUserKey().
                    val json = SignUtils.decrypt(it, preferences.getUserKey())
                    view.showResult(GsonUtils.fromJson(json, BaseResponse::class.java))
                },
                        Consumer{
                            ErrorHandler.showError(it, view)
                        })
        )
    }



    override fun loadSalemanList(pageNum: String, pageSize: String, phoneNum: String) {
        val jsonObject = JsonObject()
        // Page number and size arrive as strings and are sent as string properties.
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("phoneNum", phoneNum)
        disposable.add(salemanInteractor.getInactiveUsers(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer{
                            view.hideLoading()
                            val json = SignUtils.decrypt(it, preferences.getUserKey())
                            view.showUnAuthResult(GsonUtils.fromJson(json, UnAuthSalemanResponse::class.java))
                        },
                        Consumer{
                            ErrorHandler.showError(it, view)
                        })
        )
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes the pending requests so their callbacks no longer reach the view, and
        // it leaves the container able to take new subscriptions.
        disposable.clear()
    }



}
