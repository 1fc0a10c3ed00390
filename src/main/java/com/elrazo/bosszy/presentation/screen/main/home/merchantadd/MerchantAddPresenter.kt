/*
 * Fetches the account types supported for a given merchant type and passes the decrypted, parsed
 * reply to the account-type view. The request runs on the IO scheduler and the result is handled
 * on the Android main thread.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SupportAccountTypeResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MerchantAddPresenter(private val merchantInteractor: MerchantUseCase,
                           private val preferences: AppPreferences
) : BasePresenter<AccountTypeContract.AccountTypeView>(), MerchantAddContract {

    @SuppressLint("CheckResult")
    override fun loadSupportAccountType(accountType: String) {
        var merchantArgus = JsonObject()
        // This is the only request field; the activity passes either "businessMerc" or
        // "specialMerc" here.
        merchantArgus.addProperty("mercType", accountType)
        merchantInteractor.getSupportAccountTypes(merchantArgus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    // The reply is decrypted with the stored user key before the plaintext is
                    // parsed into SupportAccountTypeResponse; the error branch passes any failure
                    // to ErrorHandler along with the view.
                    val decrypted = SignUtils.decrypt(it, preferences.getUserKey())
                    view.showAccountTypes(GsonUtils.fromJson(decrypted, SupportAccountTypeResponse::class.java))
                }, {
                    ErrorHandler.showError(it, view)
                })
    }
}
