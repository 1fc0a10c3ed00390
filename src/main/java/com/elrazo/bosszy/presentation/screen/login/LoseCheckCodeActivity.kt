/*
 * Lets the user confirm a login account so a forgotten pay password can be reset. Tapping Next
 * checks that the account field is not empty, shows progress and asks the presenter for a key.
 * When the key arrives, showKey starts the account check with the stored loginName. A successful
 * check routes to /fillinfo/activity with the real name, phone and ID card number from the reply,
 * then closes this screen.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoseCheckCodeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.xw.repo.XEditText
import javax.inject.Inject

/**
 * 忘记校验码验证登陆帐号
 * @property loseCheckCodePresenter LoseCheckCodePresenter
 * @property loginName String
 */
class LoseCheckCodeActivity : BaseActivity(), ForgetCheckContract.View {

    /**
     * Written by the Next handler and read later in showKey, so the account checked is the text
     * present when Next was tapped.
     */
    private var loginName = emptyString

    @Inject
    lateinit var loseCheckCodePresenter: LoseCheckCodePresenter

    override fun injectDependencies() {
        activityComponent.injectLoseCheckCode(this)
    }

    override fun createPresenter(): ForgetCheckContract.Presenter = loseCheckCodePresenter

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val buttonNext = findViewById<TextView>(R.id.btnNext)
        buttonNext.setOnClick {
            val editPhoneNo = findViewById<XEditText>(R.id.editPhoneNo)
            loginName = editPhoneNo.text.toString()
            if (TextUtils.isEmpty(loginName)) {
                Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }
            // The presenter hides this progress when the account check succeeds, and failures go
            // through ErrorHandler.
            showDefaultProgress()
            //获取秘钥
            loseCheckCodePresenter.fetchKey()
        }
    }

    override fun getLayoutId() = R.layout.activity_lose_checkcode

    //密钥请求成功
    override fun showKey(key: KeyResponse) {
        // The key is not used here. Its arrival only starts the account check.
        loseCheckCodePresenter.checkLoginName(loginName)
    }

    //校验成功
    override fun showLoseCheckResult(response: LoseCheckCodeResponse) {
        //跳转填写用户信息页
        ARouter.getInstance()
                .build("/fillinfo/activity")
                .withString("realname", response.realName)
                .withString("phone", response.loginUser)
                .withString("idcardno", response.idcardNum)
                .navigation()
        // Closing here means that pressing back on the fill-in page skips this screen.
        finish()
    }

}
