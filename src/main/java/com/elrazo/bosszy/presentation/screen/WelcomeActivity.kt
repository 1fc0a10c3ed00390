package com.elrazo.bosszy.presentation.screen

import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.AppInitializer
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity

/**
 * 启动页: the launcher, and where the environment switch restarts the app. It goes on from the
 * login state LoginActivity saves: a logged-in user to home (to salesman authentication while not
 * yet approved, as after a login), anyone else to the login screen.
 */
class WelcomeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun createPresenter(): MvpContract2.BasePresenter2<*>? = null

    override fun injectDependencies() {
        activityComponent.injectWelcome(this)
    }

    override fun initViews() {
        if (preferences.isLoggedIn()) {
            // The same consent LoginActivity asks for before it starts the deferred SDKs.
            if (preferences.getBoolean("isShowPermission") && preferences.getBoolean("isShowProtocol")) {
                AppInitializer.init(this)
            }
            navigateTo(if (preferences.isApprove()) "/home/actitity" else "/salemanauth/activity")
        } else {
            navigateTo("/login/activity")
        }
        finish()
    }
}
