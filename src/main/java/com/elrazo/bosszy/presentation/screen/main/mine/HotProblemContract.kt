/*
 * Declares a view that receives a HotProblemResponse; its presenter adds no methods beyond
 * ContractPresenter typed to that view.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.HotProblemResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface HotProblemContract {

    interface Presenter : ContractPresenter<View>

    interface View : ContractView {
        fun showHotProblems(response: HotProblemResponse)
    }
}
