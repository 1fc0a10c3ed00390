/*
 * Turns the merchant details saved in preferences, plus the terminal serials passed in, into one
 * JSON request and sends it through MerchantUseCase. The request runs on the io scheduler and its
 * result is observed on the main thread, where the response string is decrypted with the user key,
 * parsed into a BaseResponse and passed to the view's onTerminalAddSuccess; failures go to
 * ErrorHandler. The subscription is held in the injected CompositeDisposable, which clearState
 * empties. It writes to preferences only to blank two keys when contriFlag is not 3.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Constructed with its use case, preferences and disposable container, and handed to the activity
 * through injection.
 */
class AddTerminalPresenter (private val merchantInteractor: MerchantUseCase,
                            private val preferences: AppPreferences,
                            private val disposable: CompositeDisposable) : BasePresenter<AddTerminalContract.View>(),AddTerminalContract.AddTerminalPresenterContract {
    /**
     * Every value except tsnSerial comes from preferences, so earlier screens must have stored the
     * merchant_add_ keys before this runs; terminals arrives as the comma-joined string built by
     * AddTerminalActivity.
     */
    fun addTerminal(terminals : String) {
        val jsonObject = JsonObject()
        // Same preference the activity reads as its tag before submitting.
        jsonObject.addProperty("mercFlag", preferences.getString("merchantadd_type"))
        jsonObject.addProperty("unionAreaNo", preferences.getString("merchant_add_bankareacode"))
        // Stored as an Int but sent as text, e.g. 3 becomes "3"; the check below compares the same
        // text form.
        jsonObject.addProperty("contriFlag", preferences.getInt("merchant_add_contriflag").toString())
        // When the flag is anything but "3", the public account name and account-opening picture
        // keys are overwritten with empty strings. This happens before pulicAccName and
        // opnAccountPictuer are added further down, so moving these lines below those reads would
        // change what is sent.
        if ("3" != preferences.getInt("merchant_add_contriflag").toString()) {
            preferences.putString("merchant_add_pulicaccname", "")
            preferences.putString("merchant_add_opnaccountpictuer", "")
        }
        // From here each property copies one preference, usually from merchant_add_ plus the
        // lowercased JSON name. Some keys differ in spelling or case, e.g.
        // idCardValidityPeroidStart from merchant_add_legalcardvalidityperoidstart, placePicture2
        // from merchant_add_place2picture and termFlag from merchant_add_terminalFlag, so a
        // renamed key must be matched here by hand.
        jsonObject.addProperty("priLegNotSettleName", preferences.getString("merchant_add_prilegnotsettlename"))
        jsonObject.addProperty("priLegNotSettleIdCard", preferences.getString("merchant_add_prilegnotsettleidcard"))
        jsonObject.addProperty("pulicAccName", preferences.getString("merchant_add_pulicaccname"))
        jsonObject.addProperty("bankCode", preferences.getString("merchant_add_bankcode"))
        jsonObject.addProperty("linkNo", preferences.getString("merchant_add_linkno"))
        jsonObject.addProperty("regMerIdCardName", preferences.getString("merchant_add_regmeridcardname"))
        jsonObject.addProperty("customMccType", preferences.getString("merchant_add_custommcctype"))
        jsonObject.addProperty("legalcardValidityPeroid", preferences.getString("merchant_add_legalcardvalidityperoid"))
        jsonObject.addProperty("idCardValidityPeroidStart", preferences.getString("merchant_add_legalcardvalidityperoidstart"))
        jsonObject.addProperty("settleType", preferences.getString("merchant_add_settleType"))
        jsonObject.addProperty("mccType", preferences.getString("merchant_add_mcctype"))
        jsonObject.addProperty("mcc", preferences.getString("merchant_add_mcc"))
        jsonObject.addProperty("bizScope", preferences.getString("merchant_add_bizscope"))
        jsonObject.addProperty("products", preferences.getString("merchant_add_products"))
        jsonObject.addProperty("phone", preferences.getString("merchant_add_phone"))
        jsonObject.addProperty("mercName", preferences.getString("merchant_add_mercname"))
        jsonObject.addProperty("mercType", preferences.getString("merchant_add_merctype"))
        // The only field not taken from preferences; it carries the serials exactly as received.
        jsonObject.addProperty("tsnSerial", terminals)
        jsonObject.addProperty("rateCode", preferences.getString("merchant_add_ratecode"))
        jsonObject.addProperty("regMerIdCardNum", preferences.getString("merchant_add_regmeridcardnum"))
        jsonObject.addProperty("regMerAddress", preferences.getString("merchant_add_regmeraddress"))
        jsonObject.addProperty("regMerProvCode", preferences.getString("merchant_add_regmerprovcode"))
        jsonObject.addProperty("regMerCityCode", preferences.getString("merchant_add_regmercitycode"))
        jsonObject.addProperty("regMerAreaCode", preferences.getString("merchant_add_regmerareacode"))
        jsonObject.addProperty("busLicenseNo", preferences.getString("merchant_add_buslicenseno"))
        jsonObject.addProperty("bankPhone", preferences.getString("merchant_add_bankphone"))
        jsonObject.addProperty("bankaccNum", preferences.getString("merchant_add_bankaccnum"))
        jsonObject.addProperty("bankName", preferences.getString("merchant_add_bankname"))
        jsonObject.addProperty("bankProvCode", preferences.getString("merchant_add_bankprovcode"))
        jsonObject.addProperty("bankCityCode", preferences.getString("merchant_add_bankcitycode"))
        jsonObject.addProperty("bankAreaCode", preferences.getString("merchant_add_bankareacode"))
        jsonObject.addProperty("idCardNumOnePicture", preferences.getString("merchant_add_idcardnumonepicture"))
        jsonObject.addProperty("idCardNumTwoPicture", preferences.getString("merchant_add_idcardnumtwopicture"))
        jsonObject.addProperty("profitType", preferences.getString("merchant_add_profittype"))
        jsonObject.addProperty("busLicenseValidityPeroid", preferences.getString("merchant_add_buslicensevalidityperoid"))
        jsonObject.addProperty("busLicenseValidityPeroidStart", preferences.getString("merchant_add_buslicensevalidityperoidstart"))
        jsonObject.addProperty("busLicensePicture", preferences.getString("merchant_add_buslicensepicture"))
        jsonObject.addProperty("placeAndBusLicensePicture", preferences.getString("merchant_add_placeandbuslicensepicture"))
        jsonObject.addProperty("placePicture", preferences.getString("merchant_add_placepicture"))
        jsonObject.addProperty("headPicture", preferences.getString("merchant_add_headpicture"))
        jsonObject.addProperty("posLocationPicture", preferences.getString("merchant_add_poslocationpicture"))
        jsonObject.addProperty("agrtPicture", preferences.getString("merchant_add_agrtpicture"))
        jsonObject.addProperty("legalrPsonHandheldPicture", preferences.getString("merchant_add_legalrpsonhandheldpicture"))
        jsonObject.addProperty("leasePicture", preferences.getString("merchant_add_leasepicture"))
        jsonObject.addProperty("bankCardPicture", preferences.getString("merchant_add_bankCardPicture"))
        jsonObject.addProperty("settleCertificatePicture", preferences.getString("merchant_add_settlecertificatepicture"))
        jsonObject.addProperty("opnAccountPictuer", preferences.getString("merchant_add_opnaccountpictuer"))
        jsonObject.addProperty("otherPicture", preferences.getString("merchant_add_otherpicture"))
        jsonObject.addProperty("other2Picture", preferences.getString("merchant_add_other2picture"))
        jsonObject.addProperty("groupPhotoPicture", preferences.getString("merchant_add_groupPhotoPicture"))
        jsonObject.addProperty("handheldNearlyPicture", preferences.getString("merchant_add_handheldnearlypicture"))
        jsonObject.addProperty("handheldVisionPicture", preferences.getString("merchant_add_handheldvisionpicture"))
        jsonObject.addProperty("placePicture2", preferences.getString("merchant_add_place2picture"))
        jsonObject.addProperty("placePicture3", preferences.getString("merchant_add_place3picture"))
        jsonObject.addProperty("leadFlag", preferences.getString("merchant_add_leadflag"))
        jsonObject.addProperty("depositFlag", preferences.getString("merchant_add_depositFlag"))
        jsonObject.addProperty("termFlag", preferences.getString("merchant_add_terminalFlag"))
        jsonObject.addProperty("termType", preferences.getString("merchant_add_termType"))
        jsonObject.addProperty("depositAmt", preferences.getString("merchant_add_depositamt"))
        jsonObject.addProperty("serviceChargeParty", preferences.getString("merchant_add_serviceChargeParty"))
        jsonObject.addProperty("isSupportAuthorize", preferences.getString("merchant_add_issupportauthorize"))
        jsonObject.addProperty("bankcardIdCardValidityPeroid", preferences.getString("merchant_add_bankcardIdCardValidityPeroid"))
        jsonObject.addProperty("settleIdCardNumOnePicture", preferences.getString("merchant_add_settleidcardnumonepicture"))
        jsonObject.addProperty("settleIdCardNumTwoPicture", preferences.getString("merchant_add_settleidcardnumtwopicture"))
        // Read from a key outside the merchant_add_ prefix, as is bankNameBranch below.
        jsonObject.addProperty("bankBranchLinkNo", preferences.getString("MERCHANT_BANKBRANCHLINKNO"))
        // The stored boolean is sent as text: true gives verifyStatus "1", false gives "0".
        val liveCheck = preferences.getBoolean("merchant_add_livecheck")
        if (liveCheck) {
            jsonObject.addProperty("verifyStatus", "1")
        } else {
            jsonObject.addProperty("verifyStatus", "0")
        }

        jsonObject.addProperty("bankNameBranch", preferences.getString("MERCHANT_BANKBRANCHNAME"))

        // Adding the subscription to disposable lets clearState cancel it; subscribeOn moves the
        // call to the io scheduler and observeOn brings both callbacks back to the main thread,
        // where the view may be touched.
        disposable.add(merchantInteractor.getMerchant(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s: String ->
                    view.hideLoading()
                    // The payload arrives as an encrypted string and is decrypted with the user
                    // key before Gson parses it; hideLoading runs only on this success path, while
                    // the error path only calls ErrorHandler.showError.
                    val decrypt = SignUtils.decrypt(s, preferences.getUserKey())
                    view.onTerminalAddSuccess(GsonUtils.fromJson(decrypt, BaseResponse::class.java))
                }) { e: Throwable ->
                    ErrorHandler.showError(e, view)
                })
    }
    /**
     * CompositeDisposable.clear disposes any pending addTerminal request yet keeps the container
     * usable, so a later addTerminal can add to it again.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
