/*
 * Declares a presenter contract whose view type is Any and which adds no methods.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.presentation.base.MvpContracts

interface EmptyContract{

    interface Presenter:MvpContracts.ContractPresenter<Any>

}
