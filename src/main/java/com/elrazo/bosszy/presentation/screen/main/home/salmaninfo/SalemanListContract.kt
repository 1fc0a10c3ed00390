/*
 * Ties TeamListPresenter to TeamListFragment: the presenter declares no calls of its own, and the
 * view receives each decoded page through showTeamList.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo

import com.elrazo.bosszy.data.response.SalemanListResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanListContract {

    interface Presenter : MvpContracts.ContractPresenter<View>

    interface View : MvpContracts.ContractView {
        fun showTeamList(response: SalemanListResponse)
    }
}
