/*
 * Pairs a view that receives a BusinessScopeResponse with a presenter whose loadMccList gives
 * customCode no default, so callers must always pass both strings.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BusinessScopeResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface BusinessScopeContract {
    interface BusinessScopeView: MvpContracts.ContractView{
        fun showBusinessScope(response: BusinessScopeResponse)
    }
    interface BusinessScopePresenter: MvpContracts.ContractPresenter<BusinessScopeView>{
        fun loadMccList(isPersonnel: String, customCode: String)
    }
}
