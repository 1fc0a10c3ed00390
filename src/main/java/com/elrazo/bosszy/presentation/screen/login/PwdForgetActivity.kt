/*
 * Runs the forgotten-password screen. On creation it fetches a key, and showKey then loads an
 * image code. The user enters a phone number and the image-code answer to get an SMS code. A
 * 59-second countdown then locks the resend button and the image-code inputs. Next checks the SMS
 * code, opens the reset screen for a result, and finishes this screen when that result is
 * RESULT_OK.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrazo.arch.mvp.MvpPresenter
import com.elrazo.bosszy.App
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.screen.login.PwdForgetContract.PwdForgetPresenterContract
import com.elrazo.bosszy.presentation.screen.login.PwdForgetContract.PwdForgetView
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_pwdforget.*
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PwdForgetActivity : BaseActivity(), PwdForgetView {

    @Inject
    lateinit var pwdForgetPresenter: PwdForgetPresenter
    /**
     * Set from the input fields on each button press and read later by showSecureResult to pass to
     * the reset screen.
     */
    private var phone: String? = null
    private var checkCode: String? = null
    /**
     * Holds the countdown subscription so onComplete and onDestroy can cancel it.
     */
    var subscription: Subscription? = null
    /**
     * Becomes true only when a countdown runs out, and Next is refused while it is true.
     * showCheckResult clears it after a successful send.
     */
    var smsCodeSent = false
    /**
     * 图形验证码ID
     */
    private var imageCodeId: String? = null
    /**
     * One options object reused for every image-code load; showImageCode sets its placeholder and
     * error images.
     */
    private val imageOptions = RequestOptions()

    override fun createPresenter(): MvpPresenter {
        return presenterContract()
    }

    override fun injectDependencies() {
        activityComponent.injectPwdForget(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the key is fetched here; the first image code is requested from showKey, after the
        // key arrives.
        pwdForgetPresenter.fetchKey()
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        //找回验证码
        textLostCheckCode.setOnClick {
            navigateTo("/losecheckcode/activity")
            // The lost-code screen replaces this one rather than stacking above it.
            finish()
        }

        //刷新图片验证码
        ivForgetImageCode.setOnClick {
            pwdForgetPresenter.fetchImageCode()
        }

        //获取验证码
        btnGetCode.setOnClick {
            // The checks run in order: empty phone, bad phone format, empty image answer, then no
            // image-code id yet. For example, a valid phone and answer entered before any image
            // code has loaded gives a toast and triggers a reload.
            phone = editPhoneNo.text.toString()
            val imageCode = editForgetImageCode.text.toString()
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show()
            } else if (!CommonUtils.isPhoneNumber(phone)) {
                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(imageCode)) {
                Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show()
            } else if (imageCodeId == null) {
                Toast.makeText(this, "请刷新图片验证码", Toast.LENGTH_SHORT).show()
                pwdForgetPresenter.fetchImageCode()
            } else {
                showDefaultProgress()
                // phone is non-null here because TextUtils.isEmpty returns true for null, so the
                // first branch would have caught it.
                pwdForgetPresenter.checkVerificationCode(phone!!, imageCodeId!!, imageCode)
            }
        }

        //下一步
        btnNext.setOnClick {
            checkCode = editCheckCode.text.toString()
            phone = editPhoneNo.text.toString()
            when {
                TextUtils.isEmpty(phone) -> Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show()
                // The expired-code check comes before the empty-code check. A user whose countdown
                // ran out is told to get a new code even if the field is filled.
                smsCodeSent -> Toast.makeText(this, "请重新获取短信验证码", Toast.LENGTH_SHORT).show()
                TextUtils.isEmpty(checkCode) -> Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                else -> {
                    showDefaultProgress()
                    pwdForgetPresenter.verifySecureCode(phone!!, checkCode!!)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_pwdforget

    protected fun presenterContract(): PwdForgetPresenterContract = pwdForgetPresenter

    //发送验证码结果
    override fun showCheckResult(response: BaseResponse) {
        // The image-code field and image stay disabled until the countdown completes, so the
        // answer used for this send cannot be changed meanwhile.
        startCountdown()
        Toast.makeText(this, "发送验证码成功", Toast.LENGTH_SHORT).show()
        editForgetImageCode.isEnabled = false
        ivForgetImageCode.isEnabled = false
        smsCodeSent = false
    }

    override fun showRetry() {
        // Loads a new image code and clears the typed answer.
        pwdForgetPresenter.fetchImageCode()
        editForgetImageCode.setText("")
    }

    override fun showImageCode(response: ImageVerificationCodeBean) {
        editForgetImageCode.setText("")
        // This id is the one later sent with checkVerificationCode. The same value is appended as
        // the verificationCode query parameter of the image URL.
        imageCodeId = response.verificationCode
        imageOptions.placeholder(R.mipmap.ic_authcode_none).error(R.mipmap.ic_authcode_none)
        val url = App.baseUrl + response.verificationUrl + "?verificationCode=" + response.verificationCode
        Glide.with(this).load(url).apply(imageOptions).into(ivForgetImageCode)
    }

    override fun showKey(key: KeyResponse) {
        val imageCode = editForgetImageCode.text.toString()
        // The key itself is not used here; its arrival only triggers the first image-code load.
        pwdForgetPresenter.fetchImageCode()
    }

    override fun showSecureResult(response: BaseResponse) {
        //验证码校验结果
        ARouter.getInstance().build("/pwdreset/actitity")
                .withString("phone", phone)
                .withString("secureCode", checkCode)
                .navigation(this, 10000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //设置密码返回
        if (resultCode == Activity.RESULT_OK)
            finish()
    }

    private fun startCountdown() {
        // Ticks start at once and repeat every second, and take(59) keeps ticks 0 through 58.
        // CountdownMapper turns those into 59 down to 1, so the button shows 59s first and 1s at
        // about 58 seconds, then completes. Ticks the main thread cannot take yet are dropped.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .take(59)
                .map(CountdownMapper(59))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long> {
                    override fun onComplete() {
                        // Re-enables the image-code inputs, requests a new image code and clears
                        // both typed codes, so a resend starts from a new image code.
                        btnGetCode.text = "点击重发"
                        btnGetCode.isEnabled = true
                        subscription?.cancel()
                        editForgetImageCode.isEnabled = true
                        ivForgetImageCode.isEnabled = true
                        pwdForgetPresenter.fetchImageCode()
                        editForgetImageCode.setText("")
                        editCheckCode.setText("")
                        smsCodeSent = true
                    }

                    override fun onSubscribe(s: Subscription?) {
                        btnGetCode.isEnabled = false
                        subscription = s
                        // Requests unbounded demand, so every tick that passes the drop operator
                        // is delivered.
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: Long?) {
                        // t is the number of seconds remaining, already mapped from the tick
                        // index.
                        btnGetCode.text = "${t}s后重发"
                    }

                    override fun onError(t: Throwable?) {
                        // Errors are only printed, and no view state is restored here.
                        t?.printStackTrace()
                    }
                })
    }

    private inner class CountdownMapper(private val start: Long) : Function<Long, Long> {
        /**
         * For start 59, tick 0 gives 59 and tick 58 gives 1.
         */
        override fun apply(aLong: Long) = start - aLong
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from updating views of a destroyed activity.
        subscription?.cancel()
    }
}
