package com.elrazo.arch

import android.arch.lifecycle.d_2

interface MvpContract2 {

    /**
     * V is bounded by BaseView, so attachView accepts only views implementing that marker.
     */
    interface BasePresenter2<V : BaseView> {

        fun attachView(view: V)

        fun detachLifecycle(lifecycle: d_2)

        fun attachLifecycle(lifecycle: d_2)

        fun start()

        fun stop()

        fun destroy()

    }

    interface BaseView

}
