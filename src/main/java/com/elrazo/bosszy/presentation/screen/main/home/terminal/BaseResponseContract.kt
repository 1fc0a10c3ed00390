/*
 * Declares an MVP contract for a transfer: the presenter submits a serial number to a sales code,
 * and the view shows the returned BaseResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface BaseResponseContract {

    interface View : MvpContracts.ContractView {

        fun showResult(baseResponse: BaseResponse)

    }

    interface Presenter : MvpContracts.ContractPresenter<View> {
        fun submitTransfer(serialNo: String, toSalesCode: String)
    }
}
