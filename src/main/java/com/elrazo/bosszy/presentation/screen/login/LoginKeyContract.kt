/*
 * MVP pairing for login: the presenter adds no methods, while the view takes a KeyResponse through
 * showKey and a LoginResponse through showLoginResult.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.presentation.base.MvpContracts

interface LoginKeyContract{

    interface Presenter:MvpContracts.ContractPresenter<View>

    interface View:MvpContracts.ContractView {
        fun showKey(response: KeyResponse)
        fun showLoginResult(it: LoginResponse)
    }
}
