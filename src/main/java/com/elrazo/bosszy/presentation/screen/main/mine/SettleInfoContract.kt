/*
 * Declares the one callback SettleInfoPresenter uses to hand a parsed SettleInfoResponse to
 * SettleInfoActivity.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.SettleInfoResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface SettleInfoContract {

    /**
     * Adds no methods; loadSettleInfo is defined on the concrete presenter.
     */
    interface Presenter : ContractPresenter<View>

    interface View : ContractView {
        fun showSettleInfo(response: SettleInfoResponse)
    }
}
