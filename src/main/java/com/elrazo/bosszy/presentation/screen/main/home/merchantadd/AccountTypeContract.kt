/*
 * Pairs a view, whose only added callback receives a SupportAccountTypeResponse, with a presenter
 * interface that declares nothing beyond ContractPresenter.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.SupportAccountTypeResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface AccountTypeContract {
    interface AccountTypeView: MvpContracts.ContractView{
        fun showAccountTypes(response: SupportAccountTypeResponse)
    }
    interface AccountTypePresenter: MvpContracts.ContractPresenter<AccountTypeView>
}
