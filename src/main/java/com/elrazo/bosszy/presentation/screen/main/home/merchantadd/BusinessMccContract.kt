package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.BusinessMccResponse
import com.elrazo.bosszy.presentation.base.MvpContracts
import com.elrazo.bosszy.presentation.utils.view.emptyString

/**
 * description  经营范围mcc编号
 */
interface BusinessMccContract {
    interface BusinessMccView : MvpContracts.ContractView {
        fun showBusinessMcc(response: BusinessMccResponse)
        fun showBaseResult(response: BaseResponse)
    }

    interface BusinessMccPresenter : MvpContracts.ContractPresenter<BusinessMccView> {
        /**
         * customCode defaults to emptyString. Kotlin does not let an override declare its own
         * default, so this default applies to every implementation.
         */
        fun requestBusinessScope(isPersonnel: String, customCode: String = emptyString)
    }
}
