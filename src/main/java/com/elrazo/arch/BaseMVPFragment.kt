package com.elrazo.arch

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

/**
 * Fragment counterpart of BaseMVPActivity: once the fragment's view exists it takes the presenter
 * from createPresenter(), attaches this fragment to it as its view and runs initViews(); the
 * presenter is destroyed with the view.
 */
abstract class BaseMVPFragment : Fragment() {

    /** The fragment's view, set by the subclass in onCreateView. */
    protected var rootView: View? = null

    private var mvpPresenter: Any? = null

    protected abstract fun initViews()

    /**
     * The fragment's presenter, or null for a fragment that has none.
     */
    protected abstract fun createPresenter(): Any?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mvpPresenter = createPresenter()
        MvpPresenters.attach(mvpPresenter, this, lifecycle, ::initViews)
    }

    override fun onDestroyView() {
        MvpPresenters.detach(mvpPresenter, lifecycle)
        super.onDestroyView()
    }
}
