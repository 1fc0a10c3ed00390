/*
 * Pairs a view receiving a FeeResponse with FeeContract.Presenter, whose submitFee takes five
 * strings.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.FeeResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * description  手续费信息
 */
interface FeeContract {
    interface FeeView : MvpContracts.ContractView {
        fun showFee(response: FeeResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<FeeView> {
        /**
         * Five String parameters in a row, so the compiler does not check argument order.
         */
        fun submitFee(payType: String, settleWay: String, source: String, profitType: String, mercType: String)
    }
}
