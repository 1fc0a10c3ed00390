/*
 * Collects a phone number, ID card number and bank card number, checks each in that order, and
 * shows a toast for the first one that is empty or malformed. Only when all three pass does it
 * show a progress indicator and hand the values to the injected presenter. The presenter reports
 * back through showChangeResult, which moves on to the phone-number change screen. This screen
 * closes itself when a later screen returns RESULT_OK.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.elrazo.arch.MvpContract2.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_check_auth.*
import javax.inject.Inject

class CheckAuthActivity : BaseActivity(), ChangePwdContract.View {
    @Inject
    lateinit var checkAuthPresenter: CheckAuthPresenter

    /**
     * These hold the values read from the inputs on the latest Next click and stay null until the
     * first click.
     */
    private var phone: String? = null
    private var idCard: String? = null
    private var bankCard: String? = null

    override fun getLayoutId(): Int
        = R.layout.activity_check_auth

    /**
     * Reads checkAuthPresenter, so injectDependencies must have injected it first, or the lateinit access
     * throws.
     */
    override fun createPresenter(): BasePresenter2<*> = providePresenter()

    override fun injectDependencies() {
        activityComponent.injectCheckAuth(this)
    }

    override fun initViews() {
        //监听返回键
        toolbar.setNavigationOnClickListener {
            finish()
        }
        btnNext.setOnClick {
            // Each click overwrites all three fields, so values from an earlier click never leak
            // into a later request.
            phone = editPhoneNo.text.toString()
            idCard = editIdNo.text.toString()
            bankCard = editCardNo.text.toString()


            // Checks run top to bottom and stop at the first failure, so at most one toast shows
            // per click; for example, an empty phone with a bad ID card reports only the phone.
            if (TextUtils.isEmpty(phone)) {
                val toast = Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT)
                toast.show()
            } else if (!CommonUtils.isPhoneNumber(phone)) {
                val toast = Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT)
                toast.show()
            } else if (TextUtils.isEmpty(idCard)) {

                val toast = Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT)
                toast.show()
            } else if (!CommonUtils.isIdCard(idCard)) {
                val toast = Toast.makeText(this, "身份证号格式不正确", Toast.LENGTH_SHORT)
                toast.show()
            } else if (TextUtils.isEmpty(bankCard)) {
                val toast = Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT)
                toast.show()
            } else if (!CommonUtils.isBankCard(bankCard)) {
               val toast = Toast.makeText(this, "银行卡号格式不正确", Toast.LENGTH_SHORT)
                toast.show()
            }
            else {
                showDefaultProgress()
                // All three fields were set from toString() earlier in this click, so the !!
                // operators cannot throw here.
                checkAuthPresenter.checkAuth(phone!!, idCard!!, bankCard!!)
            }


        }
    }

    /**
     * Exposes the injected presenter as the contract type so that createPresenter can return it.
     */
    protected fun providePresenter(): ChangePwdContract.Presenter = checkAuthPresenter

    override fun showChangeResult(response: BaseResponse) {
        // The response content is not inspected, so reaching this callback is enough to move on.
        navigateTo("/changephoneno/activity")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted, so a RESULT_OK from any screen launched from here ends
        // this one too.
        if(resultCode== Activity.RESULT_OK)
            finish()
    }

}
