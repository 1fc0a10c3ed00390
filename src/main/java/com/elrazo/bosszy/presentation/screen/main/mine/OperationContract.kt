/*
 * Pairs a presenter that has no extra methods with a view that receives one generic BaseResponse
 * through showResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface OperationContract {
    interface Presenter : ContractPresenter<View> {
    }

    interface View : ContractView {
        fun showResponse(response: BaseResponse)
    }
}
