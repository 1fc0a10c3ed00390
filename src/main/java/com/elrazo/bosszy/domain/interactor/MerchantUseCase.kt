/*
 * Puts merchant-related ApiService calls behind one class: bank and MCC lookups, identity, card
 * and phone validation, GPS conversion, fee rate, terminal amount limit, account types and file
 * upload. Every call except the upload goes the same way. The JsonObject goes to
 * GsonUtils.getEncryptJsonObject with the current user key, the encrypted object goes to the
 * matching ApiService method, and that Flowable goes to ResultChecker.checkResult with
 * preferences. Callers get back a Flowable<String>. The class keeps no state beyond its two
 * constructor references, so calls need no particular order.
 */
package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import com.elrazo.bosszy.data.response.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Flowable

/**
 * Each request method encrypts its JsonObject with preferences.getUserKey(), sends it to one ApiService call,
 * and passes that result and preferences through ResultChecker.check. The key is read on every
 * call, not captured at construction, so a changed key applies to the next request.
 */
class MerchantUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    /**
     * Callers reach findMccByCustomCode through this method. Use-case names and ApiService names are
     * paired only here, so renaming one does not rename the other.
     */
    fun findMccByCustomCode(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.findMccByCustomCode(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    /**
     * Follows the same encrypt, call and check path as findMccByCustomCode. Only the ApiService
     * endpoint differs, so a new request here copies this pattern with its matching ApiService
     * method.
     */
    fun getBankList(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getBankList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    /**
     * The result comes back as the checked String, and this class raises no error of its own for a
     * failed validation.
     */
    fun validateMerchantInfo(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.validateMerchantInfo(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun getMerchant(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getMerchant(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    /**
     * Identity data is encrypted before it reaches ApiService, as in the card and phone
     * validations below.
     */
    fun validateIdCard(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.validateIdCard(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun getFaceRecognitionRoute(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getFaceRecognitionRoute(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun validateCreditCard(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.validateCreditCard(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun convertGpsToCode(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.convertGpsToCode(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    /**
     * The input goes through unchanged apart from encryption, and the fee rate comes back as a
     * String. Any conversion to a number is left to the caller.
     */
    fun getFeeRate(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getFeeRate(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun findCustomMcc(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.findCustomMcc(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun validateBankCard(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.validateBankCard(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun validatePhone(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.validatePhone(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun getTermAmountLimit(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getTermAmountLimit(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    /**
     * Unlike every other method in this class, this one hands the form fields and file parts
     * straight to ApiService. It reads no user key, encrypts nothing and does not use
     * ResultChecker.checkResult, so the caller receives the typed UploadResponse as ApiService
     * returns it.
     */
    fun uploadFiles(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>): Flowable<UploadResponse> =
        hkrtRepository.uploadFiles(map, parts)

    /**
     * Returns a Flowable<String> like the others, so any parsing of the account types into objects
     * is left to the caller.
     */
    fun getSupportAccountTypes(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getSupportAccountTypes(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)
}
