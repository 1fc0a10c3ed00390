/*
 * Declares the MVP contract for terminal selection: the view takes a TerminalResponse to show, and
 * the presenter interface adds no methods of its own.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface TerminalSelectContract {

    interface View : MvpContracts.ContractView {

        fun showTerminals(terminalResponse: TerminalResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<View> {
    }
}
