/*
 * Presenter for the password menu screen; onViewCreated only defers to BasePresenter.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter

class PwdManagePresenter(private val loginInteractor: AuthUseCase) :BasePresenter<Any>(),EmptyContract.Presenter {
    override fun onViewCreated() {
        super.onViewCreated()
    }
}
