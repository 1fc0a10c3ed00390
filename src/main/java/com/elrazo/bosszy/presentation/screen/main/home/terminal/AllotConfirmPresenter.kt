/*
 * Sends a terminal transfer request and reports the outcome to the bound view. submitTransfer
 * builds a JSON body holding the joined serial numbers and the target sales code. It runs
 * allotTerminal on the IO scheduler and handles the result on the Android main thread. A response
 * string is decrypted with the user key from preferences, parsed into BaseResponse and passed to
 * view.showResult. Errors go to ErrorHandler.showError.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.domain.interactor.AccountUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 终端调拨名片确认
 */
class AllotConfirmPresenter (private val terminalInteractor: AccountUseCase,
                             private val preferences: AppPreferences,
                             private val disposable: CompositeDisposable
) : BasePresenter<BaseResponseContract.View>(), BaseResponseContract.Presenter {
    /**
     * 调拨终端
     * @param serialNo 终端号
     * @param toSalesCode 被调拨人的号
     */
    override fun submitTransfer(serialNo: String, toSalesCode: String) {
        val params = JsonObject()
        params.addProperty("serialNo", serialNo)
        params.addProperty("toSalesCode", toSalesCode)

        disposable.add(terminalInteractor.allotTerminal(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { responseText ->
                    view.hideLoading()

                    val decryptData = SignUtils.decrypt(responseText, preferences.getUserKey())
                    view.showResult(GsonUtils.fromJson(decryptData, BaseResponse::class.java))
                }, Consumer<Throwable> { throwable -> ErrorHandler.showError(throwable, view) }))
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes the pending request but, unlike dispose(), keeps the container usable,
        // so later submits on this presenter can still add to it.
        disposable.clear()
    }
}
