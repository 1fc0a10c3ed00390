/*
 * Defines a view that receives two separate results, a card bin lookup and a saleman
 * authorisation, from a presenter that adds no methods.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.data.response.SalemanAuthResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface CardBinAuthContract {
    interface Presenter : ContractPresenter<View> {
    }

    interface View : ContractView {
        fun showCardBin(response: CardBinResponse)

        /**
         * The contract sets no order between this callback and showCardBin.
         */
        fun showSalemanAuth(response: SalemanAuthResponse)
    }
}
