/*
 * Shows a screen where the user types an ID number, compares it with the idcardno extra and, on a
 * match, opens password reset with the phone extra. The realname, phone and idcardno fields are
 * ARouter @Autowired targets. The injected FillInfoPresenter is returned as the MVP presenter. A
 * RESULT_OK coming back from the reset screen closes this screen as well.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.mvp.MvpPresenter
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.xw.repo.XEditText
import javax.inject.Inject

class FillInfoActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "realname")
    var realName: String? = null

    @JvmField
    @Autowired(name = "phone")
    var phone : String?= null

    /**
     * Compared as an exact string with the typed value; if it stays null, every non-empty input is
     * treated as a mismatch.
     */
    @JvmField
    @Autowired(name = "idcardno")
    var idCardNo : String?= null

    /**
     * Set by activityComponent.injectFillInfo; createPresenter reads it, so injection must run
     * first or lateinit throws.
     */
    @Inject
    lateinit var fillInfoPresenter: FillInfoPresenter

    override fun createPresenter(): MvpPresenter = providePresenter()

    override fun injectDependencies() = activityComponent.injectFillInfo(this)

    override fun getLayoutId(): Int = R.layout.activity_fill_info

    override fun initViews() {
        val toolbar :Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        val textRealName: TextView = findViewById(R.id.textRealName)
        // A null realName leaves the label empty.
        textRealName.text = realName
        val btnResetPwd : TextView = findViewById(R.id.btnResetPwd)
        btnResetPwd.setOnClick {
            val editIcCardNo : XEditText = findViewById(R.id.editIcCardNo)
            val code = editIcCardNo.text.toString()
            // Password reset is only opened when the entered ID number matches the one passed in
            when {
                TextUtils.isEmpty(code) -> {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show()
                }
                // Exact match only: extra spaces or a lowercase letter trigger the mismatch toast.
                code != idCardNo -> Toast.makeText(this, "身份证号不一致", Toast.LENGTH_SHORT).show()
                else -> ARouter.getInstance()
                        .build("/pwdreset/actitity")
                        .withString("phone",phone)
                        .navigation(this@FillInfoActivity, 10000)
            }
        }
    }

    protected fun providePresenter(): EmptyContract.Presenter {
        return fillInfoPresenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked; any other result, such as backing out of the reset
        // screen, keeps this screen open.
        when(resultCode){
            Activity.RESULT_OK -> finish()
        }
    }
}
