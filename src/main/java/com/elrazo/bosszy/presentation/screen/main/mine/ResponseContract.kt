/*
 * Same shape as OperationContract: a presenter with no extra methods and a view taking one
 * BaseResponse.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface ResponseContract {

    interface Presenter : ContractPresenter<View>

    interface View : ContractView {
        fun showResponse(response: BaseResponse)
    }
}
