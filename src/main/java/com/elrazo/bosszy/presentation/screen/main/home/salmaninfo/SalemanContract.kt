/*
 * Declares a presenter and view pair whose view adds nothing to the base contract.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanContract {

    interface Presenter : MvpContracts.ContractPresenter<View>

    interface View : MvpContracts.ContractView {
    }
}
