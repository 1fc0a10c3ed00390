package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

/**
 * Contract combining a card-bin lookup with a BaseResponse operation result.
 */
interface CardBinOperationContract {
    interface Presenter : ContractPresenter<View2> {
    }

    interface View2 : ContractView {
        fun showResponse(response: BaseResponse)

        fun showCardBin(response: CardBinResponse)
    }
}
