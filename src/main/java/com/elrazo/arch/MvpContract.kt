package com.elrazo.arch

/**
 * The view side every screen shares, and two more names of the presenter type
 * (MvpContract2.BasePresenter2 implements them).
 */
interface MvpContract {

    /**
     * What a presenter may ask of any view (MvpContracts.ContractView builds on it).
     */
    interface Presenter : MvpContract2.BaseView {

        fun hideLoading()

        fun showError(message: String?)
    }

    /** Another name of MvpContract2.BasePresenter2. */
    interface BasePresenter2

    /** Another name of MvpContract2.BasePresenter2. */
    interface BasePresenter
}
