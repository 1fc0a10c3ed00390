/*
 * Pairs the add-terminal screen with its presenter: the view must accept the successful
 * BaseResponse, and the presenter is typed to that view.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface AddTerminalContract {

    interface View : MvpContracts.ContractView {


        fun onTerminalAddSuccess(baseResponse: BaseResponse)
    }

    interface AddTerminalPresenterContract : MvpContracts.ContractPresenter<View>
}
