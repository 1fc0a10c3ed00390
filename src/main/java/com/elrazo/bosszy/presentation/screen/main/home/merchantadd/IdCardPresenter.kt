/*
 * Runs the two network requests of the merchant-add flow with RxJava: uploading image files and
 * submitting the full merchant record. Each request subscribes on the io scheduler, delivers on
 * the Android main thread, and is added to the injected CompositeDisposable, which clearState
 * empties. uploadImages passes the server's UploadResponse straight to the view.
 * submitMerchantInfo builds a JsonObject from values that earlier screens stored in
 * AppPreferences, sends it, then decrypts the reply with the user key and parses it into a
 * BaseResponse for showBaseResult. Failures on either path go to ErrorHandler.showError along with
 * the view.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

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
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The CompositeDisposable is shared by both requests, so clearing it cancels whichever of them is
 * still running.
 */
class IdCardPresenter constructor(private val merchantInteractor: MerchantUseCase,
                                  private val preferences: AppPreferences,
                                  private val disposable: CompositeDisposable
                                           ) : BasePresenter<UploadContract.UploadView>(),UploadContract.UploadPresenter {
    override fun clearState() {
        super.clearState()
        // clear() disposes every tracked subscription but, unlike dispose(), leaves the container
        // usable. The presenter can therefore add new requests after clearState.
        disposable.clear()
    }

    /**
     * map carries named text parts (the activity sends only "filename") and parts carries the file
     * parts. Only the success branch calls hideLoading here; the error branch hands the throwable
     * and the view to ErrorHandler.showError.
     */
    override fun uploadImages(map: Map<String, RequestBody>, parts: MutableList<MultipartBody.Part>) {
        disposable.add(merchantInteractor.uploadFiles(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    view.showUploadResult(it)
                }, {
                    ErrorHandler.showError(it, view);
                }))
    }


    override fun submitMerchantInfo() {
        // Every value comes from preferences written by earlier steps of the flow. The JSON
        // property names often differ from the preference keys in case and prefix, so a rename
        // must change both sides consistently.
        val merchantJson = JsonObject()
        merchantJson.addProperty("mercFlag", preferences.getString("merchantadd_type"))
        merchantJson.addProperty("unionAreaNo", preferences.getString("merchant_add_bankareacode"))
        // contriFlag is stored as an Int but sent as a string, so 3 becomes "3".
        merchantJson.addProperty("contriFlag", preferences.getInt("merchant_add_contriflag").toString())
        // For any contriFlag other than 3, the public-account name and account-opening picture are
        // blanked in preferences before they are read below. Those fields then go out as empty
        // strings; with 3 the stored values are sent. This step must stay ahead of the
        // pulicAccName and opnAccountPictuer reads.
        if ("3" != preferences.getInt("merchant_add_contriflag").toString()) {
            preferences.putString("merchant_add_pulicaccname", "")
            preferences.putString("merchant_add_opnaccountpictuer", "")
        }

        merchantJson.addProperty("priLegNotSettleName", preferences.getString("merchant_add_prilegnotsettlename"))
        merchantJson.addProperty("priLegNotSettleIdCard", preferences.getString("merchant_add_prilegnotsettleidcard"))
        merchantJson.addProperty("pulicAccName", preferences.getString("merchant_add_pulicaccname"))
        merchantJson.addProperty("bankCode", preferences.getString("merchant_add_bankcode"))
        merchantJson.addProperty("linkNo", preferences.getString("merchant_add_linkno"))
        merchantJson.addProperty("regMerIdCardName", preferences.getString("merchant_add_regmeridcardname"))
        merchantJson.addProperty("customMccType", preferences.getString("merchant_add_custommcctype"))
        merchantJson.addProperty("legalcardValidityPeroid", preferences.getString("merchant_add_legalcardvalidityperoid"))
        // This JSON key is filled from the preference key
        // merchant_add_legalcardvalidityperoidstart, not from an idcard-named key.
        merchantJson.addProperty("idCardValidityPeroidStart", preferences.getString("merchant_add_legalcardvalidityperoidstart"))
        merchantJson.addProperty("settleType", preferences.getString("merchant_add_settleType"))
        merchantJson.addProperty("mccType", preferences.getString("merchant_add_mcctype"))
        merchantJson.addProperty("mcc", preferences.getString("merchant_add_mcc"))
        merchantJson.addProperty("bizScope", preferences.getString("merchant_add_bizscope"))
        merchantJson.addProperty("products", preferences.getString("merchant_add_products"))
        merchantJson.addProperty("phone", preferences.getString("merchant_add_phone"))
        merchantJson.addProperty("mercName", preferences.getString("merchant_add_mercname"))
        merchantJson.addProperty("mercType", preferences.getString("merchant_add_merctype"))
        // tsnSerial is sent as an empty string on every submission.
        merchantJson.addProperty("tsnSerial", "")
        merchantJson.addProperty("rateCode", preferences.getString("merchant_add_ratecode"))
        merchantJson.addProperty("regMerIdCardNum", preferences.getString("merchant_add_regmeridcardnum"))
        merchantJson.addProperty("regMerAddress", preferences.getString("merchant_add_regmeraddress"))
        merchantJson.addProperty("regMerProvCode", preferences.getString("merchant_add_regmerprovcode"))
        merchantJson.addProperty("regMerCityCode", preferences.getString("merchant_add_regmercitycode"))
        merchantJson.addProperty("regMerAreaCode", preferences.getString("merchant_add_regmerareacode"))
        merchantJson.addProperty("busLicenseNo", preferences.getString("merchant_add_buslicenseno"))
        merchantJson.addProperty("bankPhone", preferences.getString("merchant_add_bankphone"))
        merchantJson.addProperty("bankaccNum", preferences.getString("merchant_add_bankaccnum"))
        merchantJson.addProperty("bankName", preferences.getString("merchant_add_bankname"))
        merchantJson.addProperty("bankProvCode", preferences.getString("merchant_add_bankprovcode"))
        merchantJson.addProperty("bankCityCode", preferences.getString("merchant_add_bankcitycode"))
        merchantJson.addProperty("bankAreaCode", preferences.getString("merchant_add_bankareacode"))
        // The front-picture value is the returnValue that IdCardFrontActivity stores after a
        // successful upload when userDir is "page_realauth".
        merchantJson.addProperty("idCardNumOnePicture", preferences.getString("merchant_add_idcardnumonepicture"))
        merchantJson.addProperty("idCardNumTwoPicture", preferences.getString("merchant_add_idcardnumtwopicture"))
        merchantJson.addProperty("profitType", preferences.getString("merchant_add_profittype"))
        merchantJson.addProperty("busLicenseValidityPeroid", preferences.getString("merchant_add_buslicensevalidityperoid"))
        merchantJson.addProperty("busLicenseValidityPeroidStart", preferences.getString("merchant_add_buslicensevalidityperoidstart"))
        merchantJson.addProperty("busLicensePicture", preferences.getString("merchant_add_buslicensepicture"))

        merchantJson.addProperty("placeAndBusLicensePicture", preferences.getString("merchant_add_placeandbuslicensepicture"))
        merchantJson.addProperty("placePicture", preferences.getString("merchant_add_placepicture"))
        merchantJson.addProperty("headPicture", preferences.getString("merchant_add_headpicture"))
        merchantJson.addProperty("posLocationPicture", preferences.getString("merchant_add_poslocationpicture"))
        merchantJson.addProperty("agrtPicture", preferences.getString("merchant_add_agrtpicture"))
        merchantJson.addProperty("legalrPsonHandheldPicture", preferences.getString("merchant_add_legalrpsonhandheldpicture"))
        merchantJson.addProperty("leasePicture", preferences.getString("merchant_add_leasepicture"))
        merchantJson.addProperty("bankCardPicture", preferences.getString("merchant_add_bankCardPicture"))
        merchantJson.addProperty("settleCertificatePicture", preferences.getString("merchant_add_settlecertificatepicture"))
        merchantJson.addProperty("opnAccountPictuer", preferences.getString("merchant_add_opnaccountpictuer"))
        merchantJson.addProperty("otherPicture", preferences.getString("merchant_add_otherpicture"))

        merchantJson.addProperty("other2Picture", preferences.getString("merchant_add_other2picture"))
        merchantJson.addProperty("groupPhotoPicture", preferences.getString("merchant_add_groupPhotoPicture"))
        merchantJson.addProperty("handheldNearlyPicture", preferences.getString("merchant_add_handheldnearlypicture"))
        merchantJson.addProperty("handheldVisionPicture", preferences.getString("merchant_add_handheldvisionpicture"))
        // placePicture2 and placePicture3 come from the keys merchant_add_place2picture and
        // merchant_add_place3picture, whose number sits in a different position than in the JSON
        // names.
        merchantJson.addProperty("placePicture2", preferences.getString("merchant_add_place2picture"))
        merchantJson.addProperty("placePicture3", preferences.getString("merchant_add_place3picture"))

        merchantJson.addProperty("leadFlag", preferences.getString("merchant_add_leadflag"))
        merchantJson.addProperty("depositFlag", preferences.getString("merchant_add_depositFlag"))
        // termFlag is read from merchant_add_terminalFlag. Keys in this block use mixed case, and
        // preference lookups match case exactly.
        merchantJson.addProperty("termFlag", preferences.getString("merchant_add_terminalFlag"))
        merchantJson.addProperty("termType", preferences.getString("merchant_add_termType"))
        merchantJson.addProperty("depositAmt", preferences.getString("merchant_add_depositamt"))
        merchantJson.addProperty("serviceChargeParty", preferences.getString("merchant_add_serviceChargeParty"))
        merchantJson.addProperty("isSupportAuthorize", preferences.getString("merchant_add_issupportauthorize"))
        merchantJson.addProperty("bankcardIdCardValidityPeroid", preferences.getString("merchant_add_bankcardIdCardValidityPeroid"))

        merchantJson.addProperty("settleIdCardNumOnePicture", preferences.getString("merchant_add_settleidcardnumonepicture"))
        merchantJson.addProperty("settleIdCardNumTwoPicture", preferences.getString("merchant_add_settleidcardnumtwopicture"))
        // bankBranchLinkNo and bankNameBranch are read from upper-case keys without the
        // merchant_add_ prefix, unlike the other fields.
        merchantJson.addProperty("bankBranchLinkNo", preferences.getString("MERCHANT_BANKBRANCHLINKNO"))
        // verifyStatus is derived from a stored boolean: true sends "1" and false sends "0".
        if (preferences.getBoolean("merchant_add_livecheck")) {
            merchantJson.addProperty("verifyStatus", "1")//活体认证 "0"不需要  "1"需要
        } else {
            merchantJson.addProperty("verifyStatus", "0")//活体认证 "0"不需要  "1"需要
        }
        merchantJson.addProperty("bankNameBranch", preferences.getString("MERCHANT_BANKBRANCHNAME"))

        // getMerchant returns an encrypted value, which is decrypted and parsed in the success
        // callback below.
        disposable.add(merchantInteractor.getMerchant(merchantJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    // Decryption uses the per-user key from preferences, and the plain text is
                    // parsed as a BaseResponse. Both steps run on the main thread inside the
                    // success callback, after hideLoading.
                    val decrypted = SignUtils.decrypt(it, preferences.getUserKey())
                    val share: BaseResponse = GsonUtils.fromJson(decrypted, BaseResponse::class.java)
                    view.showBaseResult(share)
                }, {
                    ErrorHandler.showError(it, view);
                }))
    }
}
