/*
 * Lets the user change the pay password by entering the old one and the new one twice. OK runs
 * local checks in a fixed order and stops at the first failure with a toast. Only input that
 * passes all of them shows the progress dialog and goes to PayPwdResetPresenter.changePayPwd. When
 * the presenter reports success through showResponse, the screen returns RESULT_OK to its caller
 * and closes.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.app.Activity
import android.text.TextUtils
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_paypwd_reset.*
import org.jetbrains.anko.toast

class PayPwdResetActivity : BaseActivity(), ResponseContract.View {

    @Inject
    lateinit var payPwdResetPresenter: PayPwdResetPresenter

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return presenterContract()
    }

    protected fun presenterContract(): ResponseContract.Presenter {
        return payPwdResetPresenter as ResponseContract.Presenter
    }

    override fun injectDependencies() {
        activityComponent.injectPayPwdReset(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_paypwd_reset
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        btnOk.setOnClick {
            val origPayPwd = editOrigPayPwd.text.toString()
            val payPwd = editPayPwd.text.toString()
            val payPwdConfirm = editPayPwdConfirm.text.toString()
            if (TextUtils.isEmpty(origPayPwd)) {
                toast("请输入原支付密码")
            } else if (TextUtils.isEmpty(payPwd)) {
                toast("请输入密码")
            } else if (TextUtils.isEmpty(payPwdConfirm)) {
                toast("请再次输入密码")
            } else if (origPayPwd == payPwd) {
                toast("原密码与新密码不能相同")
            } else if (payPwdConfirm != payPwd) {
                toast("两次密码输入不一致")
            } else if (payPwd.length < 6) {
                toast("密码长度不能小于6")
            } else {
                showDefaultProgress()
                payPwdResetPresenter.changePayPwd(origPayPwd, payPwd)
            }
        }
    }

    override fun showResponse(response: BaseResponse) {
        toast("修改支付密码成功")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
