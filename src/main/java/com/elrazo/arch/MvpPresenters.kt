package com.elrazo.arch

import android.arch.lifecycle.Lifecycle

/**
 * What BaseMVPActivity and BaseMVPFragment do to a screen's presenter.
 */
internal object MvpPresenters {

    /**
     * Attaches the view to the presenter, runs the screen's initViews, then the presenter's
     * onViewCreated.
     */
    @Suppress("UNCHECKED_CAST")
    fun attach(presenter: Any?, view: Any, lifecycle: Lifecycle, initViews: () -> Unit) {
        val mvp = presenter as? MvpContract2.BasePresenter2<Any>
        mvp?.attachView(view)
        mvp?.attachLifecycle(lifecycle)
        initViews()
        (presenter as? BaseMVPPresenter<*>)?.onViewCreated()
    }

    fun detach(presenter: Any?, lifecycle: Lifecycle) {
        val mvp = presenter as? MvpContract2.BasePresenter2<*> ?: return
        mvp.detachLifecycle(lifecycle)
        mvp.destroy()
    }
}
