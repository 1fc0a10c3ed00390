/*
 * Presenter contract for the invite screens, with its view typed as Any.
 */
package com.elrazo.bosszy.presentation.screen.main

import com.elrazo.bosszy.presentation.base.MvpContracts

interface ZhanyeContract {
    interface ZhanyeActions : MvpContracts.ContractPresenter<Any>
}
