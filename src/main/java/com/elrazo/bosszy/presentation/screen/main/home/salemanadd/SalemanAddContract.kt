/*
 * Declares the view-presenter pair for adding a salesman: the view only receives the decoded
 * server response through showResult.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanAddContract {

    interface Presenter : MvpContracts.ContractPresenter<View>

    interface View : MvpContracts.ContractView {
        fun showResult(response: BaseResponse)
    }

}
