/*
 * Shows the password-management menu and routes each entry to its screen through ARouter.
 * initViews wires up the back arrow and keeps only the first click on each entry within a
 * defaultId-second window. It shows the three payment-password entries only when
 * preferences.userLevel is not 0. The set and forget entries share one route and differ only in
 * the Constants.flag value they store first, which PayPwdSetActivity reads when it reports
 * success.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.jakewharton.rxbinding2.view.clicks
import kotlinx.android.synthetic.main.activity_pwdmanage.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 密码管理activity
 */
class PwdManageActivity : BaseActivity() {
    override fun injectDependencies() {
        activityComponent.injectPwdManage(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        // throttleFirst drops repeat taps inside the window, so a double tap opens one screen
        // rather than two.
        textResetPwd.clicks().throttleFirst(defaultId,TimeUnit.SECONDS)
                .subscribe{
                  ARouter.getInstance().build("/pwdreset/actitity").navigation(this)
                }
        // A level of 0 hides all three payment-password entries, and any other level shows them.
        if (preferences.userLevel == 0){
            textModfyPayPwd.visibility = View.GONE
            textForgetPayPwd.visibility = View.GONE
            textSetPayPwd.visibility = View.GONE
        }else{
            textModfyPayPwd.visibility = View.VISIBLE
            textForgetPayPwd.visibility = View.VISIBLE
            textSetPayPwd.visibility = View.VISIBLE
        }
        textSetPayPwd.clicks().throttleFirst(defaultId,TimeUnit.SECONDS)
                .subscribe{
                    // The flag must be written before navigating, because the next screens read
                    // it; 2 marks first-time setup.
                    Constants.flag = 2
                    ARouter.getInstance().build("/paypwdforget/activity").navigation(this)
                }
        textModfyPayPwd.clicks().throttleFirst(defaultId,TimeUnit.SECONDS)
                .subscribe{
                    ARouter.getInstance().build("/paypwdreset/activity").navigation(this)
                }
        textForgetPayPwd.clicks().throttleFirst(defaultId,TimeUnit.SECONDS)
                .subscribe{
                    // A flag of 1 marks the forget path on the same route as the set entry.
                    Constants.flag = 1
                    ARouter.getInstance().build("/paypwdforget/activity").navigation(this)
                }
    }

    override fun createPresenter(): MvpContract.BasePresenter2
        = pwdManagePresenter
    /**
     * Returned from createPresenter as this screen's presenter.
     */
    @Inject lateinit var pwdManagePresenter: PwdManagePresenter
    override fun getLayoutId(): Int
        = R.layout.activity_pwdmanage
}
