/*
 * Pairs a view with a presenter that loads an image code, checks a secure code and submits a
 * verification for a phone number.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.MvpContracts

interface ImageVerificationContract {
    interface ImageVerificationView: MvpContracts.ContractView{
        /**
         * showBaseResult and showSubmitResult share the BaseResponse type, so an implementation
         * tells results apart only by which callback the presenter invokes.
         */
        fun showBaseResult(response: BaseResponse)
        fun showImageVerificationCode(imageCodeBean: ImageVerificationCodeBean)
        fun showImageVerificationError()
        fun showSubmitResult(response: BaseResponse)
    }
    interface ImageVerificationPresenter: MvpContracts.ContractPresenter<ImageVerificationView> {
        fun submitVerification(phone: String, verificationCode: String, codeResult: String)

        fun checkSecureCode(phone: String, secureCode: String)

        fun loadImageCode()
    }
}
