package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.f_2

/**
 * Each method encrypts data with preferences.key, read afresh on every call, and sends it to the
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
    fun requestOrder(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestOrder(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestRefund(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestRefund(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestNotice(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestNotice(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestLocation(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestLocation(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestFeedback(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestFeedback(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestRegion(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestRegion(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestJob(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestJob(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestResume(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestResume(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    /**
     * Logout is encrypted and checked like every other call here, using whatever key preferences
     * holds at that moment.
     */
    fun requestLogout(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestLogout(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestReport(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestReport(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun requestSettings(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestSettings(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)
}
