/*
 * Declares a contract for adding a salesman and for paging through a salesman list by phone
 * number. The view has separate callbacks for the add result and for an UnAuthSalemanResponse.
 * Every parameter, including the page number and page size, is passed as a String.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.UnAuthSalemanResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SalemanAddResultContract {

    interface Presenter : MvpContracts.ContractPresenter<View> {
        fun addSaleman(phoneNum: String, realName: String)
        fun loadSalemanList(pageNum: String, pageSize: String, phoneNum: String)
    }

    interface View : MvpContracts.ContractView {
        fun showResult(response: BaseResponse)
        fun showUnAuthResult(response: UnAuthSalemanResponse)
    }

}
