package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.Flowable

/**
 * Each method encrypts data with preferences.getUserKey(), read afresh on every call, and sends it to the
 * ApiService method of the same name. It returns what ResultChecker.check yields with preferences.
 */
class QueryUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    /**
     * Names here match ApiService one to one, unlike MerchantUseCase, where each fetch method
     * calls a differently named request.
     */
    fun requestOrder(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestOrder(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestRefund(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestRefund(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestNotice(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestNotice(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestLocation(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestLocation(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestFeedback(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestFeedback(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestRegion(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestRegion(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestJob(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestJob(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestResume(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestResume(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * Logout is encrypted and checked like every other call here, using whatever key preferences
     * holds at that moment.
     */
    fun requestLogout(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestLogout(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestReport(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestReport(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestSettings(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.requestSettings(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)
}
