package com.elrazo.bosszy.presentation.screen

import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * Contract of the H5 screen (WebViewActivity): the page talks to the app through JsBridge, so the
 * view and the presenter add nothing to the base contract.
 */
interface RankContract {
    interface RankView : MvpContracts.ContractView

    interface RankPresenterContract : MvpContracts.ContractPresenter<RankView>
}
