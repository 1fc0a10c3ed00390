/*
 * Collects an ID card number for the pay-password flow and sends it to PayPwdForgetPresenter for
 * checking. The title depends on Constants.flag: 1 shows the forgotten-password title, and any
 * other value shows the set-password title. Next validates the input locally first, and only a
 * non-empty, well-formed number starts the progress dialog and the request. When the presenter
 * reports success through showIdCardValidity, ARouter opens the step-two screen with the login
 * name as phone.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.text.TextUtils
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.CheckIdCardValidResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_paypwd_forget.*

class PayPwdForgetActivity : BaseActivity(), CheckIdCardValidContract.View {

    @Inject
    lateinit var payPwdForgetPresenter: PayPwdForgetPresenter

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return presenterContract()
    }

    protected fun presenterContract(): CheckIdCardValidContract.Presenter {
        return payPwdForgetPresenter as CheckIdCardValidContract.Presenter
    }

    override fun injectDependencies() {
        activityComponent.injectPayPwdForget(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_paypwd_forget
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        if (Constants.flag == 1) {
            textTitle.text = "忘记支付密码"
        } else {
            textTitle.text = "设置支付密码"
        }

        btnNext.setOnClick {
            editIdCardNo.textEx.let {
                idCardNo = it
            }
            // isEmpty is true for null too, so reaching the last branch means idCardNo is non-null
            // and the !! below cannot throw.
            if (TextUtils.isEmpty(idCardNo)) {
                Toast.makeText(this@PayPwdForgetActivity, "请输入身份证号", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isIdCard(idCardNo)) {
                Toast.makeText(this@PayPwdForgetActivity, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
            } else {
                showDefaultProgress()
                payPwdForgetPresenter.checkIdCard(idCardNo!!)
            }
        }
    }

    // Keeps the number read on the latest click; it is overwritten each time Next is pressed.
    private var idCardNo: String? = null

    override fun showIdCardValidity(response: CheckIdCardValidResponse) {
        // 验证通过进入下一步重置支付密码界面
        ARouter.getInstance().build("/paypwdforgetstep2/activity")
            .withString("phone", preferences.getLoginName())
            .navigation(this)
    }
}
