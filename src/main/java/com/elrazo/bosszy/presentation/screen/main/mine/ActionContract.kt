package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

/**
 * Same shape as OperationContract: one callback taking a BaseResponse.
 */
interface ActionContract {
    interface Presenter : ContractPresenter<View2> {
    }

    interface View2 : ContractView {
        fun showResponse(response: BaseResponse)
    }
}
