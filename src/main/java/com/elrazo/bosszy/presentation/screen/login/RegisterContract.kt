/*
 * MVP pairing for registration: the presenter declares onRegisterStart, and the view has the same
 * four callbacks as SecureCodeContract.View. RegisterPresenter implements
 * RegisterPresenterContract.Presenter, not this presenter.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.MvpContracts

interface RegisterContract{

    interface Presenter:MvpContracts.ContractPresenter<View>{
        /**
         * The only presenter method any contract here declares. View repeats
         * SmsCodeContract.View.
         */
        fun onRegisterStart()
    }

    interface View:MvpContracts.ContractView {
        fun showRetry()

        fun showCheckResult(response: BaseResponse)
        fun showImageCode(decryptJson: ImageVerificationCodeBean)
        fun showSecureResult(decryptJson: BaseResponse)
    }
}
