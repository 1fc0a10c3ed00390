/*
 * Declares the presenter and view pair for a sign action. The presenter contract adds no methods,
 * and the view receives the parsed result.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface SignContract {

    interface Presenter : ContractPresenter<SignContract.View>

    interface View : ContractView {
        fun onSignResult(response: BaseResponse)
    }

}
