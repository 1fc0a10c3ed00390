/*
 * Pairs a view that receives a TerminalTypeResponse or a bare failure signal with a presenter
 * interface that declares no members of its own.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.TerminalTypeResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface TerminalTypeContract {
    interface TerminalTypeView: MvpContracts.ContractView{
        fun showTerminalTypes(response: TerminalTypeResponse)
        fun showTerminalTypeError()
    }
    interface TerminalTypePresenterContract: MvpContracts.ContractPresenter<TerminalTypeView>
}
