/*
 * Declares the MVP contract for the Top 100 rankings. The view has one show method for each
 * ranking list: trade and new rankings, each in a saleman and a zy variant.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.data.response.Top100NewSalmanResponse
import com.elrazo.bosszy.data.response.Top100NewZyResponse
import com.elrazo.bosszy.data.response.Top100TradeSalemanResponse
import com.elrazo.bosszy.data.response.Top100TradeZyResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface Top100Contract {
    interface Top100View : MvpContracts.ContractView {
        fun showTradeSaleman(response: Top100TradeSalemanResponse)
        fun showNewSaleman(response: Top100NewSalmanResponse)
        fun showTradeZy(response: Top100TradeZyResponse)
        fun showNewZy(response: Top100NewZyResponse)
    }

    /**
     * Declares no methods. The loaders are public on Top100Presenter only, so a caller holding
     * this interface type cannot reach them.
     */
    interface Top100Actions : MvpContracts.ContractPresenter<Top100View> {
    }
}
