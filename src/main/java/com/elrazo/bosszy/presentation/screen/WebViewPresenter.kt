package com.elrazo.bosszy.presentation.screen

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.interactor.MerchantUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter of WebViewActivity. The page makes no app request of its own; start() is all the
 * screen calls.
 */
class WebViewPresenter(
        private val merchantUseCase: MerchantUseCase,
        private val preferences: AppPreferences,
        private val disposable: CompositeDisposable
) : BasePresenter<RankContract.RankView>(), RankContract.RankPresenterContract {

    override fun clearState() {
        super.clearState()
        disposable.clear()
    }
}
