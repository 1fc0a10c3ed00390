/*
 * Pairs a presenter that requests a page of salespeople by page number, page size and name with a
 * view that receives the result as a SalemanNoGroupResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.elrazo.bosszy.data.response.SalemanNoGroupResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanNoGroupContract {

    interface Presenter : MvpContracts.ContractPresenter<View> {
        fun requestSalemanList(pageNum: String, pageSize: String, realName: String)
    }

    interface View : MvpContracts.ContractView {
        fun onSalemanNoGroupLoaded(response: SalemanNoGroupResponse)
    }
}
