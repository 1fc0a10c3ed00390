/*
 * Declares an MVP pair for a learn-center list: the presenter fetches one page, with the page
 * number and size passed as strings, and the view gets the list, a base response or a banner.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * 学习中心
 */
interface LearnCenterContract {

    interface Presenter : MvpContracts.ContractPresenter<View> {
        /**
         * pageSize is "10" when omitted.
         */
        fun requestLearnCenterList(pageNum: String, pageSize: String = 10.toString())
    }

    interface View : MvpContracts.ContractView {

        fun showLearnCenterList(response: LearnCenterResponse)

        fun showBaseResponse(response: BaseResponse)

        /**
         * 展示banner
         */
        fun showBanner(response: BannerResponse)
    }

}
