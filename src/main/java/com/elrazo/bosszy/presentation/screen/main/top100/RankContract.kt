/*
 * Defines the view and presenter contract for four top-100 ranking lists. Each presenter request
 * takes a page number and a page size as strings, with the size defaulting to "20", and each has a
 * matching view callback that receives the parsed response for that list.
 */
package com.elrazo.bosszy.presentation.screen.main.top100

import com.elrazo.bosszy.data.response.Top100NewSalmanResponse
import com.elrazo.bosszy.data.response.Top100NewZyResponse
import com.elrazo.bosszy.data.response.Top100TradeSalemanResponse
import com.elrazo.bosszy.data.response.Top100TradeZyResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * Contact between the view and the presenter
 * contract
 */
interface RankContract {
    interface View: MvpContracts.ContractView {
        fun showNewZyTop(response: Top100NewZyResponse)

        fun showNewSalemanTop(response: Top100NewSalmanResponse)

        fun showTradeSalemanTop(response: Top100TradeSalemanResponse)

        fun showTradeZyTop(response: Top100TradeZyResponse)
    }

    /**
     * Implementations inherit the "20" page-size default, so callers may pass only the page.
     */
    interface Presenter : MvpContracts.ContractPresenter<View> {
        fun requestNewZyTop(currentPage: String, pageSize: String = "20")

        fun requestNewSalemanTop(currentPage: String, pageSize: String = "20")

        fun requestTradeSalemanTop(currentPage: String, pageSize:String = "20")

        fun requestTradeZyTop(currentPage: String, pageSize:String = "20")
    }
}
