/*
 * Lets a view ask its presenter to change settlement card details or look up a card bin, and
 * receive results through two separate callbacks.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.CardBinResponse
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter
import com.elrazo.bosszy.presentation.base.MvpContracts.ContractView

interface CardBinOperationContract {
    interface Presenter : ContractPresenter<View> {
        /**
         * All eight values are plain strings, and the contract enforces no format or emptiness on
         * them.
         */
        fun changeSettle(bankCardNum: String, bankName: String, bankNum: String, cityCode: String,
                         idcardNum: String, phoneNum: String, provCode: String, userName: String)

        fun queryCardBin(bankCardNo: String)
    }

    interface View : ContractView {
        fun showResponse(response: BaseResponse)

        fun showCardBin(response: CardBinResponse)
    }
}
