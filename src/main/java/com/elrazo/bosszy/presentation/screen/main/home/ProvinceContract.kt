/*
 * The province view shows either a full list or a selected province, both from a ProvinceResponse;
 * the presenter adds no calls.
 */
package com.elrazo.bosszy.presentation.screen.main.home

import com.elrazo.bosszy.data.response.ProvinceResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface ProvinceContract {
    interface ProvinceView : MvpContracts.ContractView {
        fun showProvinceList(provinceResponse: ProvinceResponse)

        fun showSelectedProvince(provinceResponse: ProvinceResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<ProvinceView>
}
