/*
 * Declares the MVP contract for the learn centre screen. The presenter requests a page of the hot
 * learn list. The view receives the learn-centre data, a generic BaseResponse result and a sign
 * count.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.data.response.SignNumResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface LearnCenterContract {
    interface LearnCenterView : MvpContracts.ContractView {
        fun showLearnCenter(response: LearnCenterResponse)
        fun showBaseResult(response: BaseResponse)
        fun showSignNum(response: SignNumResponse)
    }

    interface LearnCenterActions : MvpContracts.ContractPresenter<LearnCenterView> {
        /**
         * Page and size are passed as strings. Callers going through this interface get "10" when
         * they omit pageSize, because Kotlin does not allow overriding implementations to
         * redeclare a default.
         */
        fun requestHotLearnList(currentPage: String, pageSize: String = "10")
    }
}
