/*
 * Presenter for the team screen, built by injection from a query use case, app preferences and a
 * disposable container, and returned to the activity through createPresenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.interactor.QueryUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TeamInfoPresenter @Inject constructor(
        private val salemanInteractor: QueryUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable) :
    BasePresenter<SalemanContract.View>() , SalemanContract.Presenter
