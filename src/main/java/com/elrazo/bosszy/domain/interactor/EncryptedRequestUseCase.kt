/*
 * Sends encrypted queries and saves for training lists, banners, notices, regions, salesmen,
 * balances, card bins and four-element records. Nearly every method encrypts the caller's JSON
 * with preferences.getUserKey() through GsonUtils, calls the matching ApiService method, and
 * passes the Flowable with the preferences to ResultChecker for result handling. The key must
 * already be stored, for example by AuthUseCase.requestTransKey, or the payload is encrypted with
 * whatever value the preferences hold. The head-picture upload is the one call that skips both
 * encryption and ResultChecker.
 */
package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Use case: Crypted requests
 */
class EncryptedRequestUseCase(private val hkrtRepository: ApiService, private val preferences: AppPreferences) {

    /**
     * Passes the multipart parts straight to the repository. No key and no ResultChecker are used,
     * so the caller gets the raw response and must check its code itself.
     */
    fun uploadHeadPic(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>): Flowable<UploadHeadPicResponse> {
        return hkrtRepository.uploadHeadPicture(map, parts)
    }

    fun getHotTrainingList(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getHotTrainingList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)


    /**
     * Encrypts an empty JsonObject, so the request still carries the encrypted envelope even
     * though it has no fields.
     */
    fun getProvinceList() =
            ResultChecker.checkResult(
                    hkrtRepository.getProvinceList(GsonUtils.getEncryptJsonObject(JsonObject(), preferences.getUserKey())),
                    preferences)

    fun getBannerList(jsonObject: JsonObject) =
            ResultChecker.checkResult(
                    hkrtRepository.getBannerList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
                    preferences)

    fun getNoticeList(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getNoticeList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun saveSalesmen(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.saveSalesmen(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    /**
     * Goes to the repository's getProfitMonthlySum endpoint.
     */
    fun postEncryptedQuery(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getProfitMonthlySum(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    /**
     * Goes to the repository's getTrainingList endpoint.
     */
    fun postEncryptedRecord(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getTrainingList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun saveFourElements(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.saveFourElements(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun getCardBin(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getCardBin(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun getUserBalance(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getUserBalance(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun findSalesmenList(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.findSalesmenList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun getSalesmenNum(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getSalesmenNum(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    /**
     * Uses a separate endpoint from getProvinceList and takes caller data rather than an empty
     * object.
     */
    fun getMerchantProvinceList(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getMerchantProvinceList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    /**
     * Like getAreaList below, this forwards the caller's JSON unchanged apart from encryption, so
     * any parent-region field must already be in data.
     */
    fun getCityList(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getCityList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun getAreaList(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getAreaList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

}
