/*
 * MVP pairing for changing a password: the presenter adds nothing to the base contract, and the
 * view gets one BaseResponse result.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface ChangePwdContract{

    interface Presenter:MvpContracts.ContractPresenter<View>

    interface View:MvpContracts.ContractView {

        fun showChangeResult(response: BaseResponse)
    }
}
