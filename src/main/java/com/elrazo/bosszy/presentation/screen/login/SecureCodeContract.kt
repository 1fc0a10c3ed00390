/*
 * MVP pairing for image-code and security-code checks: the presenter loads an image code, verifies
 * it against a phone, entered code and result, and verifies a security code for a phone.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SecureCodeContract{

    interface Presenter:MvpContracts.ContractPresenter<View> {
        /**
         * Takes the same three values that PwdForgetPresenter.checkVerificationCode sends as
         * phoneNum, verificationCode and codeResult.
         */
        fun verifyImageCode(phone: String, verificationCode: String, codeResult: String)
        fun verifySecurityCode(phone: String, secureCode: String)
        fun loadImageCode()
    }

    /**
     * Same callbacks as SmsCodeContract.View: retry, check result, image code and secure-code
     * result.
     */
    interface View:MvpContracts.ContractView {
        fun showRetry()

        fun showCheckResult(response: BaseResponse)
        fun showImageCode(decryptJson: ImageVerificationCodeBean)
        fun showSecureResult(decryptJson: BaseResponse)
    }
}
