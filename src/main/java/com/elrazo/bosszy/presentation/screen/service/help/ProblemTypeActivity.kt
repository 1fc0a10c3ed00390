/*
 * Shows the list of common-problem types and opens the question-and-answer screen for the type the
 * user taps. Dependencies are injected first, and then the injected ProblemTypePresenter is
 * returned as this activity's presenter. initViews shows a progress indicator and asks the
 * presenter to load the types. The presenter later calls showProblemTypes, which fills the list
 * and wires up item clicks.
 */
package com.elrazo.bosszy.presentation.screen.service.help

import android.content.Intent
import android.support.v7.widget.Toolbar
import android.widget.ListView
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.ProblemTypeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.screen.service.help.problem.ProblemAndAnswerActivity
import javax.inject.Inject

/**
 * 常见问题问题类型列表页面
 */
class ProblemTypeActivity : BaseActivity(), ProblemTypeContract.View {

    /**
     * Holds the adapter built from the latest response and is replaced each time types are shown.
     */
    private var adapter: ProblemTypeAdapter? = null

    /**
     * The concrete presenter type is needed because loadProblemTypes is not part of
     * ProblemTypeContract.Presenter.
     */
    @Inject
    lateinit var problemTypePresenter: ProblemTypePresenter

    /**
     * Returns the injected presenter, so this must run only after injectDependencies has injected it.
     * Otherwise the lateinit access throws.
     */
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectProblemType(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commonproblem
    }

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The progress shown here is hidden by the presenter's hideLoading call when the list
        // arrives.
        showDefaultProgress()
        problemTypePresenter.loadProblemTypes()
    }

    protected fun providePresenter(): ProblemTypeContract.Presenter {
        return  problemTypePresenter
    }


    override fun showProblemTypes(response: ProblemTypeResponse) {
        // The adapter and the click handler both use response.mdata, so a clicked position indexes
        // the list that was displayed.
        adapter = ProblemTypeAdapter(this, response.mdata)
        findViewById<ListView>(R.id.commonproblem_listview).adapter = adapter
        findViewById<ListView>(R.id.commonproblem_listview).setOnItemClickListener { _, _, position, _ ->
            var intent = Intent()
            intent.setClass(this, ProblemAndAnswerActivity::class.java)
            // The tapped item's type is passed under the "serviceName" extra for
            // ProblemAndAnswerActivity.
            intent.putExtra("serviceName", response!!.mdata[position].type)
            startActivity(intent)
        }
    }

}
