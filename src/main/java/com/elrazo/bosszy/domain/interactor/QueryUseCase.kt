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
        ResultChecker.checkResult(hkrtRepository.getNoGroupUsers(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestRefund(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getMerchantTransactionCompany(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestNotice(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getMerchantTransactionSalesmen(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestLocation(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.addSalesmenCompany(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestFeedback(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.addMerchantCompany(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestRegion(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getUserSig(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestJob(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getGroupUserListByLoginUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestResume(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getGroupInfoByLoginUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * Logout is encrypted and checked like every other call here, using whatever key preferences
     * holds at that moment.
     */
    fun requestLogout(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.updateNameByPhone(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestReport(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.saveUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun requestSettings(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getInactiveUsers(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)
}
