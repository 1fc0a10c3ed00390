package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import com.elrazo.bosszy.data.response.UploadResponse
import f.w
import io.reactivex.f_2

/**
 * Each fetch method encrypts its JsonObject with preferences.key, sends it to one ApiService call,
 * and passes that result and preferences through ResultChecker.check. The key is read on every
 * call, not captured at construction, so a changed key applies to the next request.
 */
class MerchantUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    /**
     * Callers reach requestFavorite through this method. Use-case names and ApiService names are
     * paired only here, so renaming one does not rename the other.
     */
    fun fetchOrders(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestFavorite(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchOrderDetails(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestInbox(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchPaymentRecords(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestContact(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchRefunds(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestShots(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchSettlements(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestPayment(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchTransfers(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestMember(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchBalances(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestCategory(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchCards(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestBanner(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchTerminals(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestLikes(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchMerchantInfo(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestComments(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchStatements(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestUsers(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchLimits(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestCoupon(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun fetchAudits(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestVersion(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    /**
     * This is the only method here without encryption or ResultChecker. Map and parts go to the
     * repository as given, and the UploadResponse comes back unchecked.
     */
    fun uploadFiles(map: Map<String, Any>, parts: List<w.b_2>): f_2<UploadResponse> =
        hkrtRepository.uploadFiles(map, parts)

    fun fetchContracts(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestConfig(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)
}
