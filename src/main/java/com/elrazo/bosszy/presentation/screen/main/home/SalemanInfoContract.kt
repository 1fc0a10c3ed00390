package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.data.response.SalemanInfoResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanInfoContract {
    interface SalemanInfoView : MvpContracts.ContractView {
        fun showSalemanInfo(salemanInfoResponse: SalemanInfoResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<SalemanInfoView> {
        /**
         * The order is pageNum, groupName, pageSize, unlike TeamPresenter's pageNum, pageSize,
         * groupName; pageSize defaults to "10".
         */
        fun requestCrankSalemanList(pageNum: String, groupName: String, pageSize: String = 10.toString())
    }
}
