/*
 * Declares the MVP contract for the learn-center screen: the presenter's requestLearnTypeList
 * takes a type and a page number, with the page size defaulting to "10", and the view receives the
 * resulting LearnCenterResponse through showLearnCenterList.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import com.elrazo.bosszy.data.response.LearnCenterResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * 学习中心
 */
interface LearnInfoContract {

    interface LearnCenterView : MvpContracts.ContractView {
        /**
         *展示 学习中心
         */
        fun showLearnCenterList(response: LearnCenterResponse)
    }

    interface Presenter : MvpContracts.ContractPresenter<LearnCenterView> {

        /**
         * 获取学习中心列表
         */
        fun requestLearnTypeList(learnType: String, pageNum: String, pageSize: String = "10")
    }
}
