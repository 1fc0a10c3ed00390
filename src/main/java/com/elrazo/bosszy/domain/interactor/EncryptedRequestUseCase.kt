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

    fun uploadHeadPic(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>): Flowable<UploadHeadPicResponse> {
        return hkrtRepository.uploadHeadPicture(map, parts)
    }

    fun postEncryptedAccount(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getHotTrainingList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)


    fun loadEncryptedDefault() =
            ResultChecker.checkResult(
                    hkrtRepository.getProvinceList(GsonUtils.getEncryptJsonObject(JsonObject(), preferences.getUserKey())),
                    preferences)

    fun postEncryptedBill(jsonObject: JsonObject) =
            ResultChecker.checkResult(
                    hkrtRepository.getBannerList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
                    preferences)

    fun postEncryptedStatus(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getNoticeList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedCard(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.saveSalesmen(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedQuery(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getProfitMonthlySum(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedRecord(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getTrainingList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedContact(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.saveFourElements(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedAddress(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getCardBin(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedMessage(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getUserBalance(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedLimit(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.findSalesmenList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedRate(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getSalesmenNum(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedRefund(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getMerchantProvinceList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedLoan(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getCityList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedTransfer(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getAreaList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

}
