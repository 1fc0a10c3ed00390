/*
 * Drives the screen where the signed-in user proves ownership of their stored phone number by SMS
 * code before changing it. The image captcha is fetched on create, on tapping the image and after
 * each failed or expired send. Sending the SMS needs the captcha id plus the typed answer, and
 * starts a 59-second countdown. Submitting the SMS code goes through the presenter, whose result
 * opens the change-number screen. The activity closes when that screen returns RESULT_OK.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.App
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_check_phone_code.*
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 *<p>
 *描述（根据验证码更改手机号）
 *<p>
 */
class CheckPhoneCodeActivity : BaseActivity(), RegisterContract.View {

    /**
     * The same injected instance is returned by getPresenterInstance and createPresenter, so the
     * base class and the click handlers talk to one presenter.
     */
    @Inject lateinit var checkPhoneCodePresenter: CheckPhoneCodePresenter
    private var phone: String? = null
    private var secureCode :String? =null
    /**
     * Kept so that both the countdown's onComplete and onDestroy can cancel the running timer.
     */
    var countdownSubscription: Subscription? = null
    /**
     * Set true when the countdown ends and false after a successful send, so btnNext refuses a
     * code once its window has run out.
     */
    var codeExpired: Boolean = false
    private val imageOptions = RequestOptions()
    /**
     * Server-side id of the captcha currently shown; null until the first showImageCode. It is
     * sent with the typed answer so the server can match them.
     */
    private var verificationCode: String? =null

    protected fun getPresenterInstance(): RegisterContract.Presenter {
        return checkPhoneCodePresenter
    }

    override fun injectDependencies() {
        activityComponent.injectCheckPhoneCode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onResume baseUrl = ${App.baseUrl}")
        // Requests the first captcha as soon as the activity is created.
        getPresenterInstance().onRegisterStart()
    }

    override fun initViews() {
        // The stored login name is shown masked, while the unmasked value is kept in phone for the
        // requests.
        editPhoneNo.text = CommonUtils.maskPhone(preferences.getLoginName())
        phone = preferences.getLoginName()
        toolbar.setNavigationOnClickListener {finish()}

        textLostCheckCode.setOnClick {
            navigateTo("/checkauth/actitity")
            finish()
        }
        btnGetCode.setOnClick {
            var imageCode = editImageCode.text.toString()
            // The checks run top to bottom and only the first failing one shows its toast, so an
            // empty phone is reported before a bad format or a missing captcha answer.
            when {
                TextUtils.isEmpty(phone) ->{
                    Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show()
                }
                !CommonUtils.isPhoneNumber(phone!!) -> {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(imageCode) ->{
                    Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show()
                }
                // With no captcha id yet there is nothing to send, so another captcha load is
                // started instead of a request.
                verificationCode == null -> {
                    Toast.makeText(this, "图片验证码加载中，请稍后", Toast.LENGTH_SHORT).show()
                    getPresenterInstance().onRegisterStart()
                }
                else -> {
                    showDefaultProgress()
                    checkPhoneCodePresenter.verifyPhoneCode(phone!!,verificationCode!!,imageCode)
                }
            }
        }

        btnNext.setOnClick {
            secureCode = editCheckCode.text.toString()
            when {
                TextUtils.isEmpty(phone) ->{
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                }
                // Expiry is checked before the typed code, so a code entered after the countdown
                // ended is rejected even if the field is not empty.
                codeExpired -> {
                    Toast.makeText(this, "请重新获取短信验证码", Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(secureCode) ->{
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                }
                else ->{
                    showDefaultProgress()
                    checkPhoneCodePresenter.verifySecurityCode(phone!!,secureCode!!)
                }
            }
        }

        iv_imageCode.setOnClick {
            getPresenterInstance().onRegisterStart()
        }

    }

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return getPresenterInstance()
    }

    override fun showCheckResult(response: BaseResponse) {
        startCountdown()
        Toast.makeText(this, "发送验证码成功", Toast.LENGTH_SHORT).show()
        editImageCode.isEnabled = false
        iv_imageCode.isEnabled = false
        codeExpired = false
    }

    override fun showRetry() {
        getPresenterInstance().onRegisterStart()
        editImageCode.setText("")
    }

    override fun showSecureResult(response: BaseResponse) {
        // Passes the verified phone and SMS code on with request code 10000; onActivityResult
        // handles the outcome.
        ARouter.getInstance().build("/changephoneno/activity")
                .withString("phone",phone)
                .withString("secureCode",secureCode)
                .navigation(this,10000)
    }

    override fun showImageCode(response: ImageVerificationCodeBean) {
        editImageCode.setText("")
        verificationCode = response.verificationCode
        // The same image is used while loading and on failure, so the captcha view never shows the
        // previous captcha's picture.
        imageOptions.error(R.mipmap.ic_authcode_none)
                .placeholder(R.mipmap.ic_authcode_none)
        Glide.with(this)
                .load("${App.baseUrl}${response.verificationUrl}?verificationCode=${response.verificationCode}").apply(imageOptions)
                .into(iv_imageCode)
    }

    /**
     * Turns elapsed ticks into remaining seconds: with total 59, tick 0 gives 59 and tick 58 gives
     * 1.
     */
    private class CountdownMapper constructor(private val total: Long) : Function<Long, Long> {
        override fun apply(aLong: Long): Long {
            return total - aLong
        }
    }

    // 短信验证码发送成功后倒计时，结束后可重新获取
    private fun startCountdown() {
        // interval emits 0 at once and then every second, and take(59) stops after 59 ticks. The
        // button shows 59s down to 1s, and completion follows about 58 seconds after sending.
        Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .take(59L)
                .map(CountdownMapper(59L))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long> {
                    override fun onNext(t: Long?) {
                        btnGetCode!!.text = "${t}s后重发"
                    }

                    // Disables resending for the whole countdown and asks for an unbounded number
                    // of ticks, so the flow is limited only by take.
                    override fun onSubscribe(s: Subscription?) {
                        btnGetCode!!.isEnabled = false
                        countdownSubscription = s
                        if (s != null) {
                            s.request(java.lang.Long.MAX_VALUE)
                        }
                    }

                    override fun onComplete() {
                        // When the timer ends, resending is allowed again, both code fields are
                        // cleared and a fresh captcha is loaded, because the old one is not reused
                        // for the next send.
                        btnGetCode!!.text = "点击重发"
                        btnGetCode!!.isEnabled = true
                        if (countdownSubscription != null) {
                            countdownSubscription!!.cancel()
                        }
                        editImageCode.isEnabled =true
                        iv_imageCode.isEnabled = true
                        editImageCode.setText("")
                        getPresenterInstance().onRegisterStart()
                        editCheckCode.setText("")
                        codeExpired = true
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK closes this screen, whatever the request code.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer touch this activity's views after it is
        // destroyed.
        if (countdownSubscription != null) {
            countdownSubscription?.cancel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_phone_code
    }
}
