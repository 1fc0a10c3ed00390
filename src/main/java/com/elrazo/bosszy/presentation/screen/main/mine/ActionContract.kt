/*
 * Pairs a presenter that adds no methods with a view whose only callback receives a generic
 * BaseResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface ActionContract {
    /**
     * Declares no methods of its own; everything comes from ContractPresenter typed to FeeView.
     */
    interface FeePresenterContract : ContractPresenter<FeeView> {
    }

    interface FeeView : ContractView {
        fun showResponse(response: BaseResponse)
    }
}
