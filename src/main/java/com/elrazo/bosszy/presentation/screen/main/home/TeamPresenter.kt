/*
 * Builds the team-list request, runs it off the main thread and hands the decoded page to the
 * view. Each response string is decrypted with the stored user key and parsed into a TeamResponse
 * before showTeamList gets it; failures go to ErrorHandler together with the view. Every
 * subscription is kept in the shared CompositeDisposable, which clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.TeamResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class TeamPresenter(private val salemanInteractor: QueryUseCase,
                    private val preferences: AppPreferences,
                    private val disposable: CompositeDisposable) : BasePresenter<TeamContract.TeamView>(),
        TeamContract.TeamPresenterContract {

    fun requestTeamList(pageNum: String, pageSize: String, groupName: String) {
        // All three values go in as JSON strings, so the activity passes the page number and size
        // already turned into text.
        val params = JsonObject()
        params.addProperty("pageNum", pageNum)
        params.addProperty("pageSize", pageSize)
        params.addProperty("groupName", groupName)
        disposable.add(salemanInteractor.getGroupInfoByLoginUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    // Loading is hidden here only on success; the error path is left to
                    // ErrorHandler.
                    view.hideLoading()
                    val json = SignUtils.decrypt(it, preferences.getUserKey())
                    val teamResponse = GsonUtils.fromJson(json, TeamResponse::class.java)
                    view.showTeamList(teamResponse)
                }, Consumer<Throwable> { ErrorHandler.showError(it, view) })
        )
    }

    /**
     * Base cleanup runs first, then clear() on the same disposable that requestTeamList adds requests
     * to.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }

}
