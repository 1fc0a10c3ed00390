/*
 * Declares an MVP contract for salesmen: the presenter asks for one page, ten items unless a size
 * is given, and the view shows the SalemanResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.elrazo.bosszy.data.response.SalemanResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanContract {

    interface View : MvpContracts.ContractView {

        fun showSalemanList(salemanResponse: SalemanResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<View> {

        fun requestSalemanList(pageIndex: Int, pageSize: Int = 10)

    }
}
