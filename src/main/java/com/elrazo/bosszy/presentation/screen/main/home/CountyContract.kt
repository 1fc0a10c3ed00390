package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.data.response.CountyResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * Presenter declares no calls of its own, only the base presenter contract.
 */
interface CountyContract {
    interface CountyView : MvpContracts.ContractView {
        fun showCountyList(countyResponse: CountyResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<CountyView>
}
