package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.presentation.base.MvpContracts

interface RegisterPresenterContract{

    /**
     * The type RegisterActivity.providePresenter returns. Its view type is Any, to match RegisterPresenter.
     */
    interface Presenter:MvpContracts.ContractPresenter<Any>

}
