package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UnAuthSalemanResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * Its view also receives an UnAuthSalemanResponse through showUnAuthResult, unlike
 * SalemanAddContract.
 */
interface SalemanAddResultContract {

    interface Presenter : MvpContracts.ContractPresenter<View2>

    interface View2 : MvpContracts.ContractView {
        fun showResult(response: BaseResponse)
        fun showUnAuthResult(response: UnAuthSalemanResponse)
    }

}
