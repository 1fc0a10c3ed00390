package com.elrazo.arch

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver

/**
 * Holds the view its screen attached and follows the screen's lifecycle, so a presenter's
 * @OnLifecycleEvent methods run. destroy() (the screen is gone) ends in clearState(), where
 * presenters drop their pending requests.
 */
abstract class BaseMVPPresenter<V> : MvpContract2.BasePresenter2<V>, LifecycleObserver {

    private var attachedView: V? = null

    /**
     * The view attached by the screen; reading it before attachView throws.
     */
    val view: V
        get() = attachedView ?: throw IllegalStateException("view not attached")

    override fun attachView(view: V) {
        attachedView = view
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun detachLifecycle(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

    /**
     * Called once the screen has its views and its own setup has run.
     */
    open fun onViewCreated() {
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun destroy() {
        clearState()
    }

    /**
     * Drops what the presenter holds for its screen (presenters cancel their requests here).
     */
    open fun clearState() {
    }
}
