/*
 * Declares a view and presenter pair for the learn list that adds no members beyond the base MVP
 * contract types.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.elrazo.bosszy.presentation.base.MvpContracts

interface LearnListContract {

    interface View : MvpContracts.ContractView

    interface Presenter :
            MvpContracts.ContractPresenter<View>
}
