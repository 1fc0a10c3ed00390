/*
 * Injectable presenter for the invite screens. It receives an AuthUseCase through its constructor
 * and adds nothing to BasePresenter.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter
import javax.inject.Inject

class ZhanyePresenter @Inject constructor(
        private val loginInteractor: AuthUseCase
) : BasePresenter<Any>(), ZhanyeContract.ZhanyeActions {

}
