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
            hkrtRepository.requestUpdate(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)


    fun loadEncryptedDefault() =
            ResultChecker.checkResult(
                    hkrtRepository.requestRebound(GsonUtils.getEncryptJsonObject(JsonObject(), preferences.getUserKey())),
                    preferences)

    fun postEncryptedBill(jsonObject: JsonObject) =
            ResultChecker.checkResult(
                    hkrtRepository.requestInvite(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
                    preferences)

    fun postEncryptedStatus(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestToken(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedCard(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestRegister(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedQuery(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestWallet(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedRecord(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestInvoice(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedContact(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestDraft(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedAddress(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestStatus(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedMessage(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestMessage(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedLimit(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestPassword(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedRate(jsonObject: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestSession(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())),
            preferences)

    fun postEncryptedRefund(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestDownload(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedLoan(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestAttachment(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    fun postEncryptedTransfer(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.requestProject(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

}
