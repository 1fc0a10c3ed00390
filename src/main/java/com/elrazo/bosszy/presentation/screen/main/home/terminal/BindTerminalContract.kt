/*
 * Declares an MVP contract for bound terminals: the presenter asks for one page, ten items unless
 * a size is given, and the view shows the TerminalResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.elrazo.bosszy.data.response.TerminalResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface BindTerminalContract {

    interface View : MvpContracts.ContractView {

        fun showBindResult(terminalResponse: TerminalResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<View> {

        fun requestBindTerminal(pageIndex: Int, pageSize: Int = 10)
    }
}
