/*
 * Handles user, group and company requests, both reads and writes. Each method takes a JsonObject,
 * encrypts it with the user key from AppPreferences through GsonUtils.getEncryptJsonObject, calls
 * one ApiService method and hands that Flowable with preferences to ResultChecker.checkResult. The
 * class holds only its two constructor references and no cached results, so methods can be called
 * in any order.
 */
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
     * Names here match ApiService one to one.
     */
    fun getNoGroupUsers(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getNoGroupUsers(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * This method and the salesmen variant below differ only in which ApiService endpoint they
     * call. Both take the same encrypted JsonObject shape from the caller.
     */
    fun getMerchantTransactionCompany(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getMerchantTransactionCompany(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun getMerchantTransactionSalesmen(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getMerchantTransactionSalesmen(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * Write calls such as this one and addMerchantCompany use the same encrypt and check path as
     * the reads, and this class adds no separate error handling for them.
     */
    fun addSalesmenCompany(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.addSalesmenCompany(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun addMerchantCompany(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.addMerchantCompany(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * Nothing here caches the returned value, so each call invokes ApiService again with a freshly
     * encrypted body.
     */
    fun getUserSig(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getUserSig(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun getGroupUserListByLoginUser(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getGroupUserListByLoginUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun getGroupInfoByLoginUser(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getGroupInfoByLoginUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * The name update is encrypted and checked like every other call here, using whatever key preferences
     * holds at that moment.
     */
    fun updateNameByPhone(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.updateNameByPhone(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * The JsonObject is passed through encryption untouched by this class, so every field the save
     * needs must already be set by the caller.
     */
    fun saveUser(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.saveUser(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * Reads inactive users through the same path as getNoGroupUsers, returning the checked
     * response as a String.
     */
    fun getInactiveUsers(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getInactiveUsers(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)
}
