package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.MvpContracts

interface RegisterContract{

    interface Presenter:MvpContracts.ContractPresenter<View2>{
        /**
         * The only presenter method any contract here declares. View2 repeats
         * SmsCodeContract.View2.
         */
        fun onRegisterStart()
    }

    interface View2:MvpContracts.ContractView {
        fun showRetry()

        fun showCheckResult(response: BaseResponse)
        fun showImageCode(decryptJson: ImageVerificationCodeBean)
        fun showSecureResult(decryptJson: BaseResponse)
    }
}
