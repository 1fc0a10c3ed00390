package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.data.response.CityResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * The city view gets one province's cities; the presenter loads them by province code.
 */
interface CityContract {
    interface CityView : MvpContracts.ContractView {
        fun showCityList(cityResponse: CityResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<CityView> {
        fun loadCities(provinceCode: String)
    }
}
