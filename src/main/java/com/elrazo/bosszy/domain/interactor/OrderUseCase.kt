package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.Flowable

/**
 * Holds the problem list, hot problem and problem type calls. Each encrypts its input with preferences.getUserKey() at call
 * time and runs the result through ResultChecker.check.
 */
class OrderUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    fun getProblemList(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getProblemList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun getHotProblemList(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getHotProblemList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)

    fun getProblemTypeList(jsonObject: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.getProblemTypeList(GsonUtils.getEncryptJsonObject(jsonObject, preferences.getUserKey())), preferences)
}
