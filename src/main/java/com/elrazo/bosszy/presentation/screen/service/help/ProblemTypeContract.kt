/*
 * Contract for the problem-type list screen. The view receives the parsed list, and the presenter
 * interface adds nothing to the base contract.
 */
package com.elrazo.bosszy.presentation.screen.service.help

import com.elrazo.bosszy.data.response.ProblemTypeResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * Contact between the view and the presenter
 * contract
 */
interface ProblemTypeContract {
    interface View: MvpContracts.ContractView {

        fun showProblemTypes(response: ProblemTypeResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<View> {

    }
}
