package com.elrazo.arch

import android.arch.lifecycle.Lifecycle

interface MvpContract2 {

    /**
     * V is the view type the presenter talks to (Any where it asks nothing of its view).
     */
    interface BasePresenter2<V> : MvpPresenter2, com.elrazo.arch.BasePresenter2, MvpContract.BasePresenter2,
            MvpContract.BasePresenter, com.elrazo.arch.mvp.MvpPresenter, com.elrazo.arch.mvp.BasePresenter {

        fun attachView(view: V)

        fun detachLifecycle(lifecycle: Lifecycle)

        fun attachLifecycle(lifecycle: Lifecycle)

        fun start()

        fun stop()

        fun destroy()

    }

    interface BaseView

    /** Another name of BasePresenter2, which implements it. */
    interface MvpPresenter2

}
