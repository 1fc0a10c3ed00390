/*
 * Declares a view that receives an ID card validity result; the presenter adds nothing beyond
 * ContractPresenter bound to that view.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.CheckIdCardValidResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface CheckIdCardValidContract {

    interface Presenter : ContractPresenter<View>

    interface View : ContractView {
        fun showIdCardValidity(response: CheckIdCardValidResponse)
    }
}
