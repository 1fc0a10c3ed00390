/*
 * MVP pairing used by PwdForgetPresenter: its presenter interface adds no methods, so that class's
 * request methods live outside the contract, and the view takes every callback they make.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface PwdForgetContract{

    interface PwdForgetPresenterContract:MvpContracts.ContractPresenter<PwdForgetView>

    interface PwdForgetView:MvpContracts.ContractView {
        fun showKey(response: KeyResponse)
        /**
         * PwdForgetPresenter calls this only when the verification-code check fails, after the
         * error is shown.
         */
        fun showRetry()

        fun showCheckResult(response: BaseResponse)
        fun showImageCode(decryptJson: ImageVerificationCodeBean)
        fun showSecureResult(decryptJson: BaseResponse)
    }
}
