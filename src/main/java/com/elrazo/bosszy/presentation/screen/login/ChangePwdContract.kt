package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface ChangePwdContract{

    interface Presenter:MvpContracts.ContractPresenter<View2>

    /**
     * The view receives only the decoded result of a password change.
     */
    interface View2:MvpContracts.ContractView {

        fun showChangeResult(response: BaseResponse)
    }
}
