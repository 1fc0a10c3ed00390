/*
 * Sends three requests: feedback submission, and reading and updating salesman settlement info.
 * Each one encrypts the caller's JsonObject with the current user key, calls the matching
 * ApiService method and returns what ResultChecker.checkResult yields with preferences.
 */
package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.Flowable

/**
 * The input is encrypted with preferences.getUserKey(), read on each call, and the ApiService result then
 * goes through ResultChecker.check with preferences.
 */
class ReportUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    /**
     * The feedback JsonObject is encrypted as soon as this runs, before any subscriber exists.
     */
    fun submitFeedback(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.submitFeedback(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun getSalesmenSettleInfo(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getSalesmenSettleInfo(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    /**
     * Follows the same path as the read above, so an update's outcome arrives only as the checked
     * String.
     */
    fun updateSalesmenSettle(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.updateSalesmenSettle(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)
}
