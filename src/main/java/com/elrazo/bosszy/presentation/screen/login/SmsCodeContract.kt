/*
 * MVP pairing for SMS code entry: the presenter adds no methods, and the view has the retry,
 * check-result, image-code and secure-result callbacks also found in RegisterContract.View.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.MvpContracts

interface SmsCodeContract{

    interface Presenter:MvpContracts.ContractPresenter<View>

    interface View:MvpContracts.ContractView {
        fun showRetry()

        fun showCheckResult(response: BaseResponse)
        fun showImageCode(decryptJson: ImageVerificationCodeBean)
        fun showSecureResult(decryptJson: BaseResponse)
    }
}
