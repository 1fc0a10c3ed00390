/*
 * Declares the terminal flow presenter contract with Any as its view type, so no view methods are
 * required.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow

import com.elrazo.bosszy.presentation.base.MvpContracts

interface TerminalFlowContract {

    interface TerminalFlowPresenterContract : MvpContracts.ContractPresenter<Any>
}
