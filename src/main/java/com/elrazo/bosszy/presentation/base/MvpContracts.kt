/*
 * Groups two contract interfaces: ContractView extends MvpContract.Presenter, and
 * ContractPresenter extends MvpContract2.BasePresenter2.
 */
package com.elrazo.bosszy.presentation.base

import com.elrazo.arch.MvpContract
import com.elrazo.arch.MvpContract2

/**
 * description : Mvp契约类
 */
interface MvpContracts {
    interface ContractView : MvpContract.Presenter{
    }
    interface ContractPresenter<V>:MvpContract2.BasePresenter2<V>{

    }
}
