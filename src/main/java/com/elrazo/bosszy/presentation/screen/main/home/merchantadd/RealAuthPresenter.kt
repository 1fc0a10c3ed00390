/*
 * Sends GPS conversion, liveness route, ID card, MCC and merchant name requests plus file uploads
 * through MerchantUseCase and reports each result to a RealAuthView. Every method subscribes on
 * the IO scheduler, observes on the main thread and adds its subscription to the injected
 * CompositeDisposable, so clearState cancels whatever is still running. Five of the six request
 * methods build a JsonObject, pass the reply with the user key to SignUtils.decrypt and parse the
 * result with GsonUtils; uploadAttachment gives the reply straight to the view. Failures go to
 * ErrorHandler.showError.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.data.response.ConvertGpsToCodeResponse
import com.elrazo.bosszy.data.response.LiveNessResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RealAuthPresenter constructor(merchantInteractor: MerchantUseCase, private val preferences: AppPreferences, private val disposable: CompositeDisposable) : BasePresenter<RealAuthContract.RealAuthView>(),RealAuthContract.RealAuthPresenterContract {
    private val interactor = merchantInteractor

    /**
     * Sends gps unchanged as the "gps" property and passes the parsed ConvertGpsToCodeResponse to
     * showGpsCode; unlike the other requests, a failure also calls onExit after the error is
     * shown.
     */
    fun convertGps(gps: String) {
        val params = JsonObject()
        params.addProperty("gps", gps)
        disposable.add(interactor.convertGpsToCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    // hideLoading runs only on success; the error branch does not call it
                    // directly.
                    view.hideLoading()
                    // The user key is read when the reply arrives, not when the request is made,
                    // so a key changed in between is the one used.
                    val decryptJson = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptJson, ConvertGpsToCodeResponse::class.java)
                    view.showGpsCode(response)
                },{
                    ErrorHandler.showError(it, view)
                    view.onExit()
                })
        )
    }

    /**
     * The JsonObject stays empty, so no caller data is sent; the parsed LiveNessResponse goes to
     * showLiveness.
     */
    fun queryLiveness() {
        val params = JsonObject()
        disposable.add(interactor.getFaceRecognitionRoute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    val decryptJson = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptJson, LiveNessResponse::class.java)
                    view.showLiveness(response)
                },{
                    ErrorHandler.showError(it, view)
                })
        )
    }

    /**
     * Each argument becomes a String property of the same name, e.g. mercFlag = "1" gives
     * "mercFlag":"1"; the result goes to showBaseResult.
     */
    fun submitPersonInfo(personIdCard: String, province: String, city: String, area: String, mercFlag: String) {
        val params = JsonObject()
        params.addProperty("personIdCard", personIdCard)
        params.addProperty("province", province)
        params.addProperty("city", city)
        params.addProperty("area", area)
        params.addProperty("mercFlag", mercFlag)
        disposable.add(interactor.validateIdCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    val decryptJson = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptJson, BaseResponse::class.java)
                    view.showBaseResult(response)
                },{
                    ErrorHandler.showError(it, view)
                })
        )
    }

    /**
     * Calls findCustomMcc with isPersonnel and customCode as String properties and hands the
     * parsed BusinessMccResponse to showBusinessMcc.
     */
    fun queryBusinessMcc(isPersonnel: String, customCode: String) {
        val params = JsonObject()
        params.addProperty("isPersonnel", isPersonnel)
        params.addProperty("customCode", customCode)
        disposable.add(interactor.findCustomMcc(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    val decryptJson = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptJson, BusinessMccResponse::class.java)
                    view.showBusinessMcc(response)
                },{
                    ErrorHandler.showError(it, view)
                })
        )
    }

    /**
     * The result goes to showBusinessNameResult, which keeps it apart from the ID card result that
     * shares the BaseResponse type.
     */
    fun submitMerchantName(mercName: String, busLicenseNo: String) {
        val params = JsonObject()
        params.addProperty("mercName", mercName)
        params.addProperty("busLicenseNo", busLicenseNo)
        disposable.add(interactor.validateMerchantInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    val decryptJson = SignUtils.decrypt(it, preferences.getUserKey())
                    val response = GsonUtils.fromJson(decryptJson, BaseResponse::class.java)
                    view.showBusinessNameResult(response)
                },{
                    ErrorHandler.showError(it, view)
                })
        )
    }

    /**
     * The map and parts go to uploadFiles as passed; the reply is neither decrypted nor parsed
     * here but given as is to showUploadResult.
     */
    fun uploadAttachment(map: Map<String, RequestBody>, parts: MutableList<MultipartBody.Part>) {
        disposable.add(interactor.uploadFiles(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    view.hideLoading()
                    view.showUploadResult(it)
                },{
                    ErrorHandler.showError(it, view)
                })
        )
    }

    /**
     * Runs the base cleanup, then clear(), which disposes every subscription added above so
     * pending results are dropped, yet leaves the container usable for later requests; since the
     * container is injected, anything else added to the same instance is disposed too.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
