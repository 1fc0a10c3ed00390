/*
 * Shows a help screen with three entries and a hot-problem list: one opens ProblemTypeActivity,
 * one opens the Unicorn online service chat with the user's details attached, and one asks for
 * CALL_PHONE through RxPermissions before opening the dialer. When the views are set up it asks
 * HelpPresenter to load hot problems. The presenter later calls showHotProblems, which binds the
 * result to the list.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.HotProblemResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.screen.service.help.HotProblemAdapter
import com.elrazo.bosszy.presentation.screen.service.help.ProblemTypeActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : BaseActivity(), HotProblemContract.View {

    @Inject
    lateinit var helpPresenter: HelpPresenter
    // Holds the adapter for the current hot-problem list; showHotProblems replaces it with a new
    // adapter on each response.
    private var adapter: HotProblemAdapter? = null

    // helpPresenter is lateinit, so this throws if it runs before injectDependencies has injected it.
    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectHelp(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        service_commonproblem_textview.setOnClick {
            val intent = Intent()
            intent.setClass(this@HelpActivity, ProblemTypeActivity::class.java)
            startActivity(intent)
        }
        service_online_custom_textview.setOnClick {
            openOnlineService()
        }
        service_hotline_textview.setOnClick {
            // The subscriber gets true only when the permission is granted; otherwise a toast asks
            // the user to enable the phone permission for the app.
            RxPermissions(this@HelpActivity).request(Manifest.permission.CALL_PHONE)
                .subscribe {
                    if (it) {
                        dialPhone("400-000-0000")
                    } else {
                        Toast.makeText(this@HelpActivity, "您需要打开为应用打开电话权限", Toast.LENGTH_SHORT).show()
                    }
                }
        }

        // The list is filled only when the presenter calls back showHotProblems with the parsed
        // response.
        helpPresenter.loadHotProblems("微掌铺")
    }

    private fun openOnlineService() {
        val loginName = preferences.getLoginName();
        val info = YSFUserInfo()
        info.userId = preferences.userCode
        val discribe = getString(R.string.service_onlines)
        // The service_onlines format string receives, in order, the login name, a fixed label, the
        // login name again and the user code, and the result is attached to the chat user as extra
        // data.
        val content =
            String.format(discribe, preferences.getLoginName(), "POS直营 Android 1.2.4", loginName, preferences.userCode)
        info.data = content

        val source = ConsultSource("", "", "custom information string")
        source.robotId = 94552
        source.faqGroupId = 35308

        // User info is set before the service screen opens, so the session it starts carries this
        // userId and data.
        Unicorn.setUserInfo(info)
        Unicorn.openServiceActivity(this, "在线客服", source)
    }

    protected fun providePresenter(): HotProblemContract.Presenter {
        return helpPresenter as HotProblemContract.Presenter
    }

    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK starts the dialer in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showHotProblems(response: HotProblemResponse) {
        adapter = HotProblemAdapter(this, response.pdata)
        serviceProblemListview.adapter = adapter
    }
}
