/*
 * Runs the two server calls behind the merchant-add basic-info screen. Each method packs its
 * arguments into a Gson JsonObject and calls MerchantUseCase on the io scheduler. Back on the main
 * thread, it casts the result to String, decrypts it with the stored user key, parses it with
 * GsonUtils and passes the typed response to the view; errors go to ErrorHandler. Every
 * subscription is held in the injected CompositeDisposable, so clearState can cancel requests
 * still in flight.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 *desc:添加商户
 */
class AddInfoPresenter @Inject constructor(private val merchantInteractor: MerchantUseCase, private val preferences: AppPreferences,private val disposables :CompositeDisposable):
        BusinessMccContract.BusinessMccPresenter, BasePresenter<BusinessMccContract.BusinessMccView>() {

    /**
     *获取业务范围
     */
    override fun requestBusinessScope(isPersonnel:String,customCode:String) {
        // These become the findCustomMcc request body; AddInfoActivity passes "0" for isPersonnel.
        val params = JsonObject().apply {
            addProperty("isPersonnel", isPersonnel)
            addProperty("customCode", customCode)
        }
        disposables.add(merchantInteractor.findCustomMcc(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    data as String
                    // If the result is not a String, the cast above throws, and RxJava's lambda
                    // subscriber routes that to the error callback. Loading is hidden before
                    // decryption, so it is already gone if decrypting or parsing fails.
                    view.hideLoading()
                    //开始解密
                    val decryptData = SignUtils.decrypt(data,preferences.getUserKey())
                    view.showBusinessMcc(GsonUtils.fromJson(decryptData, BusinessMccResponse::class.java))
                }, {
                    throwable -> ErrorHandler.showError(throwable,view)
                }))
    }

    /**
     *保存基本信息
     */
    fun submitBaseInfo(mercName : String, busLicenseNo : String){
        // Only the shop name and licence number go to validateMerchantInfo; the validity date and
        // scope stay on the device until showBaseResult saves them.
        val json = JsonObject().apply {
            addProperty("mercName",mercName)
            addProperty("busLicenseNo",busLicenseNo)
        }
        disposables.add(merchantInteractor.validateMerchantInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    data as String
                    view.hideLoading()

                    //开始解密
                    val decryptData = SignUtils.decrypt(data,preferences.getUserKey())

                    view.showBaseResult( GsonUtils.fromJson(decryptData, BaseResponse::class.java))
                }, {
                    throwable ->
                    ErrorHandler.showError(throwable,view)
                }))
    }

    override fun clearState() {
        super.clearState()
        // clear disposes pending requests but leaves the composite usable, so the presenter can
        // subscribe again after clearState.
        disposables.clear()
    }
}
