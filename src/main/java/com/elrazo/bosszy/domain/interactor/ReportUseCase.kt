package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.f_2

/**
 * The input is encrypted with preferences.key, read on each call, and the ApiService result then
 * goes through ResultChecker.check with preferences.
 */
class ReportUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    fun queryDailyReport(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestPublish(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun queryMonthlyReport(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestSearch(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)

    fun queryYearlyReport(data: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestBuckets(GsonUtils.getEncryptJsonObject(data, preferences.key)), preferences)
}
