package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * Holds only the view and presenter types so a screen can bind to the MVP base.
 */
interface LearnListContract {

    interface LearnCenterStubView : MvpContracts.ContractView

    /**
     * Declares no requests of its own beyond what ContractPresenter already requires.
     */
    interface LearnCenterStubPresenter :
            MvpContracts.ContractPresenter<LearnCenterStubView>
}
