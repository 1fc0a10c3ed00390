/*
 * Presenter with no members of its own; it receives an AuthUseCase through its constructor but
 * never calls it.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow

import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.presentation.base.BasePresenter

class TerminalFlowPresenter  (private val loginInteractor: AuthUseCase) :
        BasePresenter<Any>(), TerminalFlowContract.TerminalFlowPresenterContract{


}
