/*
 * Declares the presenter and view pair for the paged salesman list. Requests carry the page number
 * and size as strings, with size defaulting to "10".
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import com.elrazo.bosszy.data.response.SignSalemanListResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface SignSalemanListContract {

    interface Presenter : ContractPresenter<View> {
        fun requestSignSalemanList(pageNum: String, pageSize:String = 10.toString())
    }

    interface View : ContractView {
        fun showSalemanList(response: SignSalemanListResponse)
    }

}
