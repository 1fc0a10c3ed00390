/*
 * The team view takes one TeamResponse per request; the presenter contract adds nothing to the
 * base presenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.data.response.TeamResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface TeamContract {
    interface TeamView : MvpContracts.ContractView {
        fun showTeamList(teamResponse: TeamResponse)
    }

    interface TeamPresenterContract : MvpContracts.ContractPresenter<TeamView>
}
