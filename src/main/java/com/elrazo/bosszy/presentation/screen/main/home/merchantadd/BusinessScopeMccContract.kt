/*
 * Pairs a view that receives a BusinessMccResponse with a presenter whose single added method,
 * requestBusinessScope, takes isPersonnel and an optional customCode.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.presentation.base.MvpContracts
import com.elrazo.bosszy.presentation.utils.view.emptyString

/**
 * description  经营范围
 */
interface BusinessScopeMccContract {
    interface BusinessScopeMccView : MvpContracts.ContractView {
        fun showBusinessMcc(response: BusinessMccResponse)
    }

    /**
     * The response is the same BusinessMccResponse type that RealAuthPresenter.queryBusinessMcc
     * builds from the same two parameters.
     */
    interface BusinessScopeMccPresenter : MvpContracts.ContractPresenter<BusinessScopeMccView> {
        /**
         * customCode defaults to emptyString. Implementations inherit this default and cannot
         * replace it.
         */
        fun requestBusinessScope(isPersonnel: String, customCode: String = emptyString)
    }
}
