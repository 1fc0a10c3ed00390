/*
 * Changes the user's password in one of two modes, chosen by whether the `phone` extra is
 * non-empty: by phone (new password only) or by the original password. The click handler checks
 * the fields, shows a progress indicator and hands the values to the injected presenter. The
 * presenter answers through `showResponse`, which returns `RESULT_OK` and closes the screen.
 * `createPresenter` reads the lateinit presenter, so it works only after `injectDependencies` has
 * filled it.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.elrazo.arch.BasePresenter2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_pwdreset.*
import org.jetbrains.anko.toast

class PwdResetActivity : BaseActivity(), ActionContract.FeeView {

    // Set when the password is reset by phone; the original password is then not asked for
    @JvmField
    var phone: String? = null

    /**
     * Set by `activityComponent.injectPwdReset`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var resetPresenter: PwdResetPresenter

    override fun createPresenter(): BasePresenter2 {
        return getPresenterContract()
    }

    override fun injectDependencies() {
        activityComponent.injectPwdReset(this)
    }

    override fun initViews() {

        toolbar.setNavigationOnClickListener {
            finish()
        }

        // `TextUtils.isEmpty` treats null and "" alike, so an empty extra also selects the
        // original-password mode.
        if (!TextUtils.isEmpty(phone)) {
            layoutOrigPwd.visibility = View.GONE
        } else {
            layoutOrigPwd.visibility = View.VISIBLE
        }

        btnOk.setOnClick {
            val origPwd = editOrigPwd.text.toString()

            val newPwd = editPwd.text.toString()

            val confirmPwd = editPwdConfirm.text.toString()

            // Phone mode checks in order: new password empty, shorter than 6 characters,
            // confirmation empty, mismatch. The first failure shows a toast and sends nothing; for
            // example, "12345" stops at the length check.
            if(TextUtils.isEmpty(phone) == false){
                if (TextUtils.isEmpty(newPwd)) {
                    toast("请输入密码")
                } else if (newPwd.length < 6) {
                    toast("密码不能小于6位")
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    toast("请再次输入密码")
                } else if (confirmPwd != newPwd) {
                    toast("两次密码输入不一致")
                }
                else {
                    // The presenter's success callback calls `hideLoading` to end this progress
                    // indicator.
                    showDefaultProgress()
                    resetPresenter.resetPwdByPhone(phone, newPwd)
                }
            }else{
                if (TextUtils.isEmpty(phone)) {
                    // The original-password order differs: a mismatch is reported before the
                    // length check. A new password equal to the old one is refused last, so old
                    // "abc123" with new "abc123" passes every other check and stops there.
                    if (TextUtils.isEmpty(origPwd)) {
                        toast("请输入原密码")
                    } else if (TextUtils.isEmpty(newPwd)) {
                        toast("请输入密码")
                    } else if (TextUtils.isEmpty(confirmPwd)) {
                        toast("请再次输入密码")
                    } else if (confirmPwd != newPwd) {
                        toast("两次密码输入不一致")
                    } else if (newPwd.length < 6) {
                        toast("密码不能小于6位")
                    } else if (origPwd == newPwd) {
                        toast("原密码与新密码不能相同")
                    } else {
                        showDefaultProgress()
                        resetPresenter.resetPassword(origPwd, newPwd)
                    }
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pwdreset
    }

    /**
     * Returns the same injected presenter, typed as the contract that `createPresenter` hands to
     * the base class.
     */
    protected fun getPresenterContract(): ActionContract.FeePresenterContract {
        return resetPresenter
    }

    override fun showResponse(response: BaseResponse) {

        // The result is set before `finish`, so the caller receives `RESULT_OK`. `finish` only
        // schedules closing, so the `startActivity` below still runs.
        setResult(RESULT_OK)
        finish()

        // Only the original-password mode goes on to `LoginActivity`. With
        // `FLAG_ACTIVITY_CLEAR_TOP`, an existing `LoginActivity` in the task has the activities
        // above it removed.
        if (TextUtils.isEmpty(phone)) {
            var intent: Intent = Intent()
            intent.setClass(this, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }


    }
}
