/*
 * Shows the terminal flow layout with a toolbar whose back action finishes the screen; the
 * injected TerminalFlowPresenter is returned from createPresenter, but nothing else here calls it.
 */
package com.elrazo.bosszy.presentation.screen.service.terminalflow

import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_terminalflow.*

class TerminalFlowActivity : BaseActivity() {

    // Filled by inject in injectDependencies. The presenter getter reads it, so it throws before
    // injection.
    @Inject
    lateinit var terminalFlowPresenter: TerminalFlowPresenter
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return presenter
    }
    override fun getLayoutId(): Int
        = R.layout.activity_terminalflow

    override fun injectDependencies() {
        activityComponent.injectTerminalFlow(this)

    }

    // Only wires navigation; the layout's other content gets no behaviour here.
    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

    }


    protected val presenter: TerminalFlowContract.TerminalFlowPresenterContract
        get() = terminalFlowPresenter


}
