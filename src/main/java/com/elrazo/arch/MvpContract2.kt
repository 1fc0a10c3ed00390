package com.elrazo.arch

import android.arch.lifecycle.Lifecycle

interface MvpContract2 {

    /**
     * V is bounded by BaseView, so attachView accepts only views implementing that marker.
     */
    interface BasePresenter2<V : BaseView> {

        fun attachView(view: V)

        fun detachLifecycle(lifecycle: Lifecycle)

        fun attachLifecycle(lifecycle: Lifecycle)

        fun start()

        fun stop()

        fun destroy()

    }

    interface BaseView

}
