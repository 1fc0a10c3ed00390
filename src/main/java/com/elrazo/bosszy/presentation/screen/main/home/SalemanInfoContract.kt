package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.data.response.SalemanInfoResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanInfoContract {
    interface SalemanInfoView : MvpContracts.ContractView {
        fun showSalemanInfo(salemanInfoResponse: SalemanInfoResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<SalemanInfoView> {
        /**
         * The order is salesManCode, pageNum, pageSize, as SalemanInfoPresenter sends them;
         * pageSize defaults to "10".
         */
        fun requestCrankSalemanList(salesManCode: String, pageNum: String, pageSize: String = 10.toString())
    }
}
