/*
 * Declares the app's server calls as RxJava Flowable streams that callers subscribe to for each
 * reply. Most methods take a JsonObject whose keys the caller builds, so the request contract
 * lives in the calling code rather than in these signatures. The two uploads instead take form
 * fields as a map of RequestBody values plus a list of MultipartBody parts.
 */
package com.elrazo.bosszy.domain.repository

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.data.response.UploadResponse

import okhttp3.RequestBody
import okhttp3.MultipartBody

import io.reactivex.Flowable

/**
 * Every request method except getImageVerificationCode takes a JsonObject body and returns
 * HttpResult<String>, so each response payload reaches the caller as a raw String. Only fetchKey
 * and the two upload methods return typed responses.
 */
interface ApiService {

    /**
     * The interface fixes only the JsonObject type, so a missing or misspelled key is not caught
     * at compile time. The same holds for every JsonObject call below.
     */
    fun querySalesmenList(body: JsonObject): Flowable<HttpResult<String>>

    fun getMerchant(body: JsonObject): Flowable<HttpResult<String>>

    fun getFeeRate(body: JsonObject): Flowable<HttpResult<String>>

    fun findCustomMcc(body: JsonObject): Flowable<HttpResult<String>>

    fun validateBankCard(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * Shares its signature with setSalesmenPayCode, so only the method name separates updating a
     * pay code from setting one.
     */
    fun updateSalesmenPayCode(body: JsonObject): Flowable<HttpResult<String>>

    fun setSalesmenPayCode(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * Has the same shape as validateIdCard further down, so calling the wrong one still compiles.
     */
    fun validateSalesmenIdCard(body: JsonObject): Flowable<HttpResult<String>>

    fun updateSalesmenSettle(body: JsonObject): Flowable<HttpResult<String>>

    fun getSalesmenSettleInfo(body: JsonObject): Flowable<HttpResult<String>>

    fun getProblemTypeList(body: JsonObject): Flowable<HttpResult<String>>

    fun getHotProblemList(body: JsonObject): Flowable<HttpResult<String>>

    fun getProblemList(body: JsonObject): Flowable<HttpResult<String>>

    fun updateNameByPhone(body: JsonObject): Flowable<HttpResult<String>>

    fun saveSalesmen(body: JsonObject): Flowable<HttpResult<String>>

    fun findSalesmenList(body: JsonObject): Flowable<HttpResult<String>>

    fun getNoticeList(body: JsonObject): Flowable<HttpResult<String>>

    fun getSalesmenNum(body: JsonObject): Flowable<HttpResult<String>>

    fun getInactiveUsers(body: JsonObject): Flowable<HttpResult<String>>

    fun saveUser(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * Differs from resetPassword below only by name. The caller's choice of method is all that
     * separates the two.
     */
    fun resetPasswordByCardNum(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * verifyPhoneCode and validatePhoneCode have identical signatures, so only the name keeps them
     * apart.
     */
    fun verifyPhoneCode(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * The province, city and area lists share one signature. Any parent region that a lower list
     * needs must travel inside the JsonObject.
     */
    fun getProvinceList(body: JsonObject): Flowable<HttpResult<String>>

    fun getCityList(body: JsonObject): Flowable<HttpResult<String>>

    fun getAreaList(body: JsonObject): Flowable<HttpResult<String>>

    fun login(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * Takes no arguments, as does fetchKey, yet its reply stays raw text inside HttpResult.
     */
    fun getImageVerificationCode(): Flowable<HttpResult<String>>

    fun getFaceRecognitionRoute(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * The form fields here are typed Map<String, RequestBody>, like uploadHeadPicture's Map<String,
     * RequestBody>. Both take the same element type for the file list. This call returns UploadResponse
     * directly, not wrapped in HttpResult.
     */
    fun uploadFiles(body: Map<String, RequestBody>, file: List<MultipartBody.Part>):
            Flowable<UploadResponse>

    fun getBannerList(body: JsonObject): Flowable<HttpResult<String>>

    fun saveFourElements(body: JsonObject): Flowable<HttpResult<String>>

    fun submitFeedback(body: JsonObject): Flowable<HttpResult<String>>

    fun queryTerminal(body: JsonObject): Flowable<HttpResult<String>>

    fun getHotTrainingList(body: JsonObject): Flowable<HttpResult<String>>

    fun resetPassword(body: JsonObject): Flowable<HttpResult<String>>

    fun sendResetPasswordCode(body: JsonObject): Flowable<HttpResult<String>>

    fun getCardBin(body: JsonObject): Flowable<HttpResult<String>>

    fun getTermAmountLimit(body: JsonObject): Flowable<HttpResult<String>>

    fun getSupportAccountTypes(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * Returns KeyResponse inside HttpResult, so callers receive a typed object instead of a String
     * to decode.
     */
    fun fetchKey(): Flowable<HttpResult<KeyResponse>>

    fun convertGpsToCode(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 上传头像
     */
    fun uploadHeadPicture(body: Map<String, RequestBody>, file: List<MultipartBody.Part>):
            Flowable<UploadHeadPicResponse>

    fun validateCreditCard(body: JsonObject): Flowable<HttpResult<String>>

    fun sendCode(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * checkChangeLoginUser and changeLoginUser share a signature, so the compiler cannot tell the
     * check from the change itself.
     */
    fun checkChangeLoginUser(body: JsonObject): Flowable<HttpResult<String>>

    fun changeLoginUser(body: JsonObject): Flowable<HttpResult<String>>

    fun validatePhoneCode(body: JsonObject): Flowable<HttpResult<String>>

    fun findMccByCustomCode(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * Kept separate from getProvinceList although both take a JsonObject and return text, so the
     * two province lists come from different calls.
     */
    fun getMerchantProvinceList(body: JsonObject): Flowable<HttpResult<String>>

    fun getUserBalance(body: JsonObject): Flowable<HttpResult<String>>

    fun getBankList(body: JsonObject): Flowable<HttpResult<String>>

    fun validateMerchantInfo(body: JsonObject): Flowable<HttpResult<String>>

    fun updateTrainingWatchNum(body: JsonObject): Flowable<HttpResult<String>>

    fun getNoGroupUsers(body: JsonObject): Flowable<HttpResult<String>>

    fun validateIdCard(body: JsonObject): Flowable<HttpResult<String>>

    fun validatePhone(body: JsonObject): Flowable<HttpResult<String>>

    fun getProfitMonthlySum(body: JsonObject): Flowable<HttpResult<String>>

    fun getTrainingList(body: JsonObject): Flowable<HttpResult<String>>

    fun getMerchantTransactionCompany(body: JsonObject): Flowable<HttpResult<String>>

    fun getMerchantTransactionSalesmen(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * addMerchantCompany and addSalesmenCompany share one signature, so only the name decides
     * whether a merchant or a salesman is added.
     */
    fun addMerchantCompany(body: JsonObject): Flowable<HttpResult<String>>

    fun addSalesmenCompany(body: JsonObject): Flowable<HttpResult<String>>

    fun getUserSig(body: JsonObject): Flowable<HttpResult<String>>

    fun getGroupUserListByLoginUser(body: JsonObject): Flowable<HttpResult<String>>

    fun getGroupInfoByLoginUser(body: JsonObject): Flowable<HttpResult<String>>

    fun allotTerminal(body: JsonObject): Flowable<HttpResult<String>>
}
