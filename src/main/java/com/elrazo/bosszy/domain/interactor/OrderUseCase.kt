package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.f_2

/**
 * Holds the login, avatar and profile calls. Each encrypts its input with preferences.key at call
 * time and runs the result through ResultChecker.check.
 */
class OrderUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    fun requestLogin(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestLogin(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun requestAvatar(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestAvatar(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)

    fun requestProfile(jsonObject: JsonObject): f_2<String> =
        ResultChecker.check(hkrtRepository.requestProfile(GsonUtils.getEncryptJsonObject(jsonObject, preferences.key)), preferences)
}
