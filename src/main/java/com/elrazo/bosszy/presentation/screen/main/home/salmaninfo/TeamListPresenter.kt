/*
 * Fetches one page of a group's members for SalemanListContract.View. It builds a JSON request,
 * runs the query on an IO thread, then on the main thread decrypts the string reply with the
 * stored user key and parses it into a SalemanListResponse. Subscriptions go into a
 * CompositeDisposable that clearState empties.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.SalemanListResponse
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import com.elrazo.bosszy.presentation.utils.ErrorHandler
import com.elrazo.bosszy.presentation.utils.GsonUtils
import com.elrazo.bosszy.presentation.utils.SignUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeamListPresenter constructor(private val salemanInteractor: QueryUseCase,
                                    private val preferences: AppPreferences,
                                    private val disposable: io.reactivex.disposables.CompositeDisposable) : BasePresenter<SalemanListContract.View>(), SalemanListContract.Presenter  {

    /**
     * All four values are sent as JSON properties, and salesName is added as given, even when it
     * is null.
     */
    fun loadTeamList(groupHeader:String,pageNum: String, pageSize: String,salesName:String?) {
        val jsonJsonObject = JsonObject().also {
            it.addProperty("groupHeader",groupHeader)
            it.addProperty("pageNum",pageNum)
            it.addProperty("pageSize",pageSize)
            it.addProperty("salesName",salesName)
        }

        disposable.add(salemanInteractor.getGroupUserListByLoginUser(jsonJsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // hideLoading runs only on success; on failure, ErrorHandler.showError
                    // receives the view instead.
                    view.hideLoading()
                    // The reply arrives as an encrypted string and is decrypted with the user key
                    // from preferences before Gson parses it.
                    val decrypt = SignUtils.decrypt(it as String, preferences.getUserKey())
                    view.showTeamList(GsonUtils.fromJson(decrypt, SalemanListResponse::class.java))
                }, {
                    ErrorHandler.showError(it, view)

                }))
    }

    /**
     * clear disposes of pending requests but leaves the container usable, so later loadTeamList
     * calls still subscribe.
     */
    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
