package com.elrazo.arch

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import butterknife.ButterKnife

/**
 * Shows the screen's layout and binds its @Bind views, takes its presenter from createPresenter(),
 * attaches this screen to it as its view, then lets the screen set up its views (initViews). The
 * presenter is destroyed with the screen.
 */
abstract class BaseMVPActivity : AppCompatActivity() {

    private var mvpPresenter: Any? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews()

    /**
     * The screen's presenter, or null for a screen that has none.
     */
    protected abstract fun createPresenter(): Any?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ButterKnife.bind(this)
        mvpPresenter = createPresenter()
        MvpPresenters.attach(mvpPresenter, this, lifecycle, ::initViews)
    }

    override fun onDestroy() {
        MvpPresenters.detach(mvpPresenter, lifecycle)
        super.onDestroy()
    }
}
