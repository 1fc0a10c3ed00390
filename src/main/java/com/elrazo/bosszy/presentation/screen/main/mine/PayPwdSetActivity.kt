/*
 * Collects a six-digit payment password twice and, when both entries match, asks
 * PayPwdSetPresenter to save it. onTextFinish runs a two-step state held in isFirstInput and
 * firstPwd: the first full entry is stored and the field cleared, then the second is compared, and
 * a mismatch restarts from step one. On success, showResponse picks its message from the shared
 * Constants.flag, posts a PayPwdChangedEvent on RxBus, sets RESULT_OK and returns to the home
 * route with CLEAR_TOP and SINGLE_TOP.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.event.PayPwdChangedEvent
import com.elrazo.bosszy.presentation.widget.PayPwdEditText
import com.elrazo.bus.RxBus
import kotlinx.android.synthetic.main.activity_paypwd_set.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton
import javax.inject.Inject

/**
 * 设置和重置支付密码activity
 */
class PayPwdSetActivity : BaseActivity(), OperationContract.View, PayPwdEditText.OnTextFinishListener {
    private var firstPwd: String? = null
    private var secondPwd: String? = null
    private var isFirstInput = true
    override fun injectDependencies() {
        activityComponent.injectPayPwdSet(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener {
            // The back arrow asks for confirmation first, because finishing throws away whatever
            // has been entered.
            alert ("提示", "确定取消设置支付密码？") {
                yesButton { finish() }
                noButton {}
            }.show()
        }
        // The 6 passed here must agree with the length check in onTextFinish, which ignores
        // entries of any other length.
        payEditText.init(R.drawable.quick_payment_pwd_bg,6,1f,R.color.dialogbt_bg,R.color.dialogbt_bg,40)
        payEditText.setOnTextFinishListener(this)
    }

    override fun createPresenter(): MvpContract.BasePresenter2
        = payPwdSetPresenter

    @Inject lateinit var payPwdSetPresenter: PayPwdSetPresenter

    override fun onTextFinish(password: String?) {
        // Null input or input of the wrong length is ignored, and the current step stays
        // unchanged.
        if (password != null && password.length==6){
            if (isFirstInput){
                isFirstInput = false
                firstPwd = password
                payEditText.clear()
                textTips.text = "请再次输入密码"
                textTips2.text = ""
                Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show()
            }else{
                secondPwd = password
                // Example: 123456 followed by 123465 differ, so isFirstInput resets to true and
                // the next full entry becomes the new firstPwd.
                if (firstPwd != secondPwd){
                    payEditText.clear()
                    isFirstInput = true
                    textTips.text = "请设置新支付密码"
                    Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show()
                    textTips2.text = "两次密码输入不一致，请重新输入"
                }else{
                    showDefaultProgress()
                    // firstPwd is non-null here because the first step stores it before
                    // isFirstInput turns false. The progress shown here is hidden by the
                    // presenter's hideLoading on success.
                    payPwdSetPresenter.setPayPwd(firstPwd!!)
                }
            }
        }
    }

    override fun showResponse(response: BaseResponse) {
        // A flag of 2 is set by the set-password entry in PwdManageActivity. Any other value, such
        // as the 1 stored by the forget entry, shows the change message.
        if (Constants.flag == 2){
            Toast.makeText(this, "设置支付密码成功", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this, "修改支付密码成功", Toast.LENGTH_SHORT).show()
        }
        RxBus.getInstance().post(PayPwdChangedEvent())
        setResult(Activity.RESULT_OK)
        ARouter.getInstance().build("/home/actitity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
        finish()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_paypwd_set
}
