/*
 * Sends a new salesman's phone number and name to the server and hands the decrypted reply to the
 * view. addSaleman builds the JSON body and runs the request on an IO thread. The result is
 * delivered on the main thread. Each subscription goes into the shared CompositeDisposable, which
 * clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SalemanAddPresenter(private val salemanInteractor: QueryUseCase,
                          private val preferences: AppPreferences,
                          private val disposable: CompositeDisposable) : BasePresenter<SalemanAddContract.View>(), SalemanAddContract.Presenter {

    fun addSaleman(phoneNum: String, realName: String) {
        val json = JsonObject()
        json.addProperty("phoneNum", phoneNum)
        json.addProperty("realName", realName)
        disposable.add(
                salemanInteractor.saveUser(json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Any> { t ->
                            view.hideLoading()
                            // The response body is encrypted with the user's key
                            val temp = GsonUtils.fromJson(SignUtils.decrypt(t as String, preferences.getUserKey()), BaseResponse::class.java) as BaseResponse
                            view.showResult(temp)
                        }, Consumer<Throwable> { tr -> ErrorHandler.showError(tr, view) })
        )
    }

    override fun clearState() {
        super.clearState()
        // Disposing pending requests here stops replies that arrive afterwards from reaching the
        // view callbacks.
        disposable.clear()
    }

}
