package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * LearnList页面
 */
class LearnListPresenter(private val learnCenterInteractor: SecureDataUseCase,
                         private val preferences: AppPreferences,
                         private val disposable: CompositeDisposable) : BasePresenter<LearnListContract.View>(), LearnListContract.Presenter {

}
