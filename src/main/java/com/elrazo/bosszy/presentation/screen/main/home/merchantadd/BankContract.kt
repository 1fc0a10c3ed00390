/*
 * Pairs a bank view, whose one added callback receives a BankResponse, with a presenter interface
 * that adds no members to ContractPresenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BankResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

/**
 * description  银行
 */
interface BankContract {
    interface BankView : MvpContracts.ContractView {
        fun showBank(response: BankResponse)
    }

    interface BankPresenter : MvpContracts.ContractPresenter<BankView>
}
