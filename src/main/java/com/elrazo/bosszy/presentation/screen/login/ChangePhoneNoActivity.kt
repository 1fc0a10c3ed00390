/*
 * Runs the phone-number change screen in two steps. First the user enters a phone number and the
 * answer to an image code, and the presenter submits them to have an SMS code sent. Then the typed
 * SMS code goes to the presenter for checking, which leads to a login-name check and a routed
 * screen. The presenter reports back through the SmsCodeContract.View methods on the main thread.
 * After a successful send, a 59-second countdown locks the send button and the image-code inputs;
 * when it ends it unlocks them, fetches a new image code, clears the SMS field and marks the old
 * code expired.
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
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_change_phoneno.*
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangePhoneNoActivity : BaseActivity(), SmsCodeContract.View {
    @Inject
    lateinit var changePhoneNoPresenter: ChangePhoneNoPresenter
    private val glideOptions = RequestOptions()
    /**
     * Holds the running countdown's subscription so that onComplete and onDestroy can cancel it;
     * it stays null until the first countdown starts.
     */
    var subscription: Subscription? = null
    // Set once the SMS code countdown has run out
    var codeExpired: Boolean = false
    /**
     * Fills the lateinit changePhoneNoPresenter through the activity component; onCreate and every
     * click handler read that field.
     */
    override fun injectDependencies() {
        activityComponent.injectChangePhoneNo(this)

    }

    /**
     * Hands the base class the same presenter instance, reached through the presenter getter
     * below.
     */
    override fun createPresenter(): MvpPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetches the first image code so that verificationCode is set before the user asks for an
        // SMS.
        changePhoneNoPresenter.loadImageCode()
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        // Closes this screen after navigating, so going back does not return here.
        textLostCheckCode.setOnClick {
            navigateTo("/losecheckcode/activity")
            finish()

        }

        ivChangPhoneImageCode.setOnClick {
            changePhoneNoPresenter.loadImageCode()

        }

        // The checks run in order and stop at the first failure. A missing verificationCode,
        // meaning no image has loaded yet, starts a reload instead of showing a message, so the
        // user must tap again.
        btnGetCode.setOnClick {
            phone = editPhoneNo.text.toString()
            val imageCode = editChangPhoneImageCode.text.toString()
            when {
                TextUtils.isEmpty(phone) -> {
                    Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show()
                }
                !CommonUtils.isPhoneNumber(phone) -> {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(imageCode) -> {
                    Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show()
                }
                verificationCode == null -> {
                    changePhoneNoPresenter.loadImageCode()
                }
                else -> {
                    // The presenter's hideLoading hides this progress when the request succeeds.
                    showDefaultProgress()
                    changePhoneNoPresenter.submitPhoneChange(phone!!, verificationCode!!, imageCode)
                }

            }

        }

        btnNext.setOnClick {
            checkCode = editCheckCode.text.toString()
            phone = editPhoneNo.text.toString()
            when {
                TextUtils.isEmpty(phone) -> Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                // codeExpired is checked before the code field, so once a countdown has ended the
                // user is refused even if a code is typed.
                codeExpired -> Toast.makeText(this, "请重新获取短信验证码", Toast.LENGTH_SHORT).show()
                TextUtils.isEmpty(checkCode) -> Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                else -> {
                    showDefaultProgress()
                    changePhoneNoPresenter.verifySecurityCode(phone!!, checkCode!!)
                }
            }

        }

    }

    override fun getLayoutId(): Int = R.layout.activity_change_phoneno

    protected val presenter: SmsCodeContract.Presenter
        get() = changePhoneNoPresenter


    /**
     * Runs after the SMS send succeeds. It locks the image-code inputs while the countdown runs
     * and clears codeExpired so that btnNext accepts the new code.
     */
    override fun showCheckResult(response: BaseResponse) {
        startCountdown()
        Toast.makeText(this, "发送验证码成功", Toast.LENGTH_SHORT).show()

        editChangPhoneImageCode.isEnabled = false
        ivChangPhoneImageCode.isEnabled = false
        codeExpired = false
    }

    override fun showSecureResult(response: BaseResponse) {
        // Opens the login screen with request code 10000; its result comes back through
        // onActivityResult.
        ARouter.getInstance().build("/login/activity").navigation(this, 10000)
    }

    /**
     * Runs after a failed send. It replaces the image code and clears the typed answer, so the
     * next attempt uses a fresh pair.
     */
    override fun showRetry() {
        changePhoneNoPresenter.loadImageCode()
        editChangPhoneImageCode.setText("")
    }

    override fun showImageCode(response: ImageVerificationCodeBean) {
        editChangPhoneImageCode.setText("")
        // Kept for submitPhoneChange, which sends it together with the typed answer.
        verificationCode = response.verificationCode
        glideOptions.placeholder(R.mipmap.ic_authcode_none)
                .error(R.mipmap.ic_authcode_none)
        // Joins the base URL, the returned path and the same verificationCode as a query
        // parameter, so the picture shown matches the stored code.
        val url = "${App.baseUrl}${response.verificationUrl}?verificationCode=${response.verificationCode}"
        Glide.with(this)
                .load(url)
                .apply(glideOptions)
                .into(ivChangPhoneImageCode)

    }

    /**
     * Any OK result closes this screen, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }

    }

    private var phone: String? = null
    private var checkCode: String? = null
    private var verificationCode: String? = null
    private fun startCountdown() {
        // interval emits 0, 1, 2 and so on each second. take(59) keeps 0 to 58, and
        // CountdownMapper(59) turns these into 59 down to 1, so the button counts from 59 to 1 and
        // onComplete fires after the last tick. observeOn moves each callback onto the main thread
        // because they touch views.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .take(59)
                .map(CountdownMapper(59))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long> {

                    // Disables the button as soon as the countdown subscribes and asks for
                    // unbounded ticks; onBackpressureDrop discards any ticks that arrive faster
                    // than they are handled.
                    override fun onSubscribe(s: Subscription?) {
                        btnGetCode.isEnabled = false
                        subscription = s
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: Long?) {
                        showCountdown(t)
                    }

                    fun showCountdown(t: Long?) {
                        btnGetCode.text = "${t}s后重发"
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    override fun onComplete() {
                        btnGetCode.text = "点击重发"
                        btnGetCode.isEnabled = true
                        subscription?.cancel()
                        editChangPhoneImageCode.isEnabled = true
                        ivChangPhoneImageCode.isEnabled = true

                        editChangPhoneImageCode.setText("")
                        changePhoneNoPresenter.loadImageCode()

                        editCheckCode.setText("")
                        // Marks the old SMS code as unusable; only a new successful send, through
                        // showCheckResult, resets this flag.
                        codeExpired = true

                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so that its callbacks no longer update this activity's views.
        subscription?.cancel()
    }

    // Turns elapsed seconds into seconds remaining
    private class CountdownMapper constructor(private val total: Long) : Function<Long, Long> {
        /**
         * For example, total 59 and aLong 10 give 49 seconds left.
         */
        override fun apply(aLong: Long): Long = total - aLong

    }
}
