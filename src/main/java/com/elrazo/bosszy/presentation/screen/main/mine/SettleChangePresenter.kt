/*
 * Sends the settlement change and card lookup requests and hands decoded results back to the view.
 * Each call builds a JsonObject body and runs the use case on the io scheduler. On the main thread
 * it decrypts the reply with the user key from preferences, parses it with Gson and calls the
 * view, while errors go to ErrorHandler. Every subscription is collected in one
 * CompositeDisposable that clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase
import com.elrazo.bosszy.domain.interactor.ReportUseCase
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
 * 结算信息变更
 */
class SettleChangePresenter @Inject constructor(private val mineInteractor : ReportUseCase,
                                                private val homeInteractor : EncryptedRequestUseCase,
                                                private val preferences: AppPreferences,
                                                private val disposable: CompositeDisposable
) :
        BasePresenter<CardBinOperationContract.View>(),CardBinOperationContract.Presenter{

    /**
     * Each parameter becomes a JSON property of the same name, so callers must keep this argument
     * order; cityCode and provCode receive the picked cityId and provinceId.
     */
    override fun changeSettle(bankCardNum:String,bankName:String,bankNum:String ,cityCode:String,
                     idcardNum:String,phoneNum:String, provCode:String,userName:String){
        val json = JsonObject()
        json.addProperty("bankCardNum",bankCardNum)
        json.addProperty("bankName",bankName)
        json.addProperty("bankNum",bankNum)
        json.addProperty("cityCode",cityCode)
        json.addProperty("idcardNum",idcardNum)
        json.addProperty("phoneNum",phoneNum)
        json.addProperty("provCode",provCode)
        json.addProperty("userName",userName)
        disposable.add(mineInteractor.updateSalesmenSettle(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { encryptedResponse ->
                    view.hideLoading()
                    val response = encryptedResponse
                    // The user key must already be stored in preferences, since every reply is
                    // decrypted with it before Gson sees it.
                    val decrypt = SignUtils.decrypt(response,preferences.getUserKey())
                    val baseResp = GsonUtils.fromJson(decrypt,BaseResponse::class.java)
                    view.showResponse(baseResp)
                }, Consumer { throwable -> ErrorHandler.showError(throwable,view) }))
    }


    override fun queryCardBin(bankCardNo: String){
        val json = JsonObject()
        // The card number is sent under the property name "bankNum".
        json.addProperty("bankNum",bankCardNo)
        disposable.add(homeInteractor.getCardBin(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { encryptedResponse ->
                    view.hideLoading()
                    val response = encryptedResponse
                    val decrypt = SignUtils.decrypt(response,preferences.getUserKey())
                    val baseResp = GsonUtils.fromJson(decrypt,CardBinResponse::class.java)
                    view.showCardBin(baseResp)
                }, Consumer { throwable -> ErrorHandler.showError(throwable,view) }))
    }

    override fun clearState() {
        super.clearState()
        // clear() disposes pending requests so none reaches the view after detach, and unlike
        // dispose() it leaves the container able to accept later subscriptions.
        disposable.clear()
    }
}
