/*
 * Requests one page of a salesperson's sign records by building a JSON body of salesmenCode,
 * pageNum and pageSize and sending it through the encrypted request use case on the IO scheduler.
 * The result is observed on the main thread. On success, loading is hidden and the reply is
 * decrypted with the user key, parsed into SalemanSelfSignResponse and passed to showSelfSignList;
 * on failure the throwable goes to ErrorHandler. Subscriptions are kept in the injected
 * CompositeDisposable, and clearState empties it.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SalemanSelfSignResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignListPresenter @Inject constructor(private val homeInteractor: EncryptedRequestUseCase,private val preferences: AppPreferences,private val disposable: CompositeDisposable) : BasePresenter<SalemanSelfSignContract.View>(), SalemanSelfSignContract.Presenter {
    override fun requestSalemanSelfSignList(salesmenCode: String?, pageNum: String?,pageSize:String) {
        val body = JsonObject()
        // Gson stores a null salesmenCode as JSON null; the page values are sent as strings, for
        // example "2".
        body.addProperty("salesmenCode", salesmenCode)
        body.addProperty("pageNum", pageNum)
        body.addProperty("pageSize", pageSize)
        disposable.add(homeInteractor.getNoticeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.
                                mainThread())
                .subscribe(
                        {
                            // The reply string is encrypted and is readable only after decryption
                            // with the key stored in preferences.
                            string ->
                            view.hideLoading()
                            // 解密
                            var content = SignUtils.decrypt(string, preferences.getUserKey())
                            // 获取 dataJson
                            val dataJson = GsonUtils.fromJson(content, SalemanSelfSignResponse::class.java)
                            view.showSelfSignList(dataJson)
                        },
                        {
                            throwable ->
                            ErrorHandler.showError(throwable, view)
                        }
                )
        )
    }

    /**
     * clear cancels in-flight page requests while keeping the container reusable for later
     * requests.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }


}
