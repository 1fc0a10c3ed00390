/*
 * MVP pairing for the forgotten-password check step: the presenter declares fetchKey, and the view
 * has two callbacks, one taking a KeyResponse and one a LoseCheckCodeResponse.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoseCheckCodeResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface ForgetCheckContract{

    interface Presenter:MvpContracts.ContractPresenter<View> {
        fun fetchKey()
    }

    interface View:MvpContracts.ContractView {

        fun showKey(response: KeyResponse)

        fun showLoseCheckResult(response: LoseCheckCodeResponse)
    }
}
