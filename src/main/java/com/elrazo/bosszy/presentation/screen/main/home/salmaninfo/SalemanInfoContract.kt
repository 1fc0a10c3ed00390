/*
 * Pairs a presenter that declares no calls of its own with a view that receives one
 * SalemanInfoResponse through onSalemanInfoLoaded.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.elrazo.bosszy.data.response.SalemanInfoResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanInfoContract {

    interface Presenter : MvpContracts.ContractPresenter<View>

    interface View : MvpContracts.ContractView {
        fun onSalemanInfoLoaded(response: SalemanInfoResponse)
    }
}
