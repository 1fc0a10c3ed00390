/*
 * Encrypts training-list and watch-count requests with the stored user key and hands each reply to
 * ResultChecker. getHotTrainingList matches the method of the same name in
 * EncryptedRequestUseCase.
 */
package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker

/**
 * Use case: Crypted requests
 */
class SecureDataUseCase(private val hkrtRepository: ApiService,
                        private val preferences: AppPreferences) {

    fun getHotTrainingList(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.getHotTrainingList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)

    /**
     * Sends the caller's JSON encrypted to the watch-count update endpoint.
     */
    fun updateTrainingWatchNum(data: JsonObject) = ResultChecker.checkResult(
            hkrtRepository.updateTrainingWatchNum(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())),
            preferences)


}
