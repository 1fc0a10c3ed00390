/*
 * Declares the presenter and view pair for a salesman's self-sign list. The presenter requests one
 * page by salesman code, with page size defaulting to "10", and the view shows the response.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.elrazo.bosszy.data.response.SalemanSelfSignResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface SalemanSelfSignContract {

    interface Presenter : ContractPresenter<SalemanSelfSignContract.View> {
        fun requestSalemanSelfSignList(salesmenCode: String?, pageNum: String?, pageSize:String = 10.toString())
    }

    interface View : ContractView {
        fun showSelfSignList(response: SalemanSelfSignResponse)
    }

}
