/*
 * Sends three account requests: terminal allotment, salesman list and terminal query. Each one
 * encrypts its JsonObject with the user key from AppPreferences, calls ApiService, and returns the
 * Flowable that ResultChecker.checkResult builds from that response and the preferences.
 */
package com.elrazo.bosszy.domain.interactor

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.ResultChecker
import io.reactivex.Flowable

class AccountUseCase(
    private val hkrtRepository: ApiService,
    private val preferences: AppPreferences
) {
    /**
     * The key is read and the body encrypted as soon as this method runs, before anything
     * subscribes to the returned Flowable.
     */
    fun allotTerminal(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.allotTerminal(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun querySalesmenList(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.querySalesmenList(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)

    fun queryTerminal(data: JsonObject): Flowable<String> =
        ResultChecker.checkResult(hkrtRepository.queryTerminal(GsonUtils.getEncryptJsonObject(data, preferences.getUserKey())), preferences)
}
