/*
 * Presenter contract with no view type, bound to Any instead.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.presentation.base.MvpContracts.ContractPresenter

interface EmptyContract {
    interface Presenter : ContractPresenter<Any> {
    }
}
