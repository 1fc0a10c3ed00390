/*
 * Runs the step in which the user gets an SMS code to set or reset a pay password. The flow is to
 * load an image code, type it, request an SMS code, type that code and confirm. On success it
 * opens /paypwdset/activity for a result and closes itself on RESULT_OK. The fields
 * verificationCode, canResend and subscription carry state between the presenter callbacks, the
 * click handlers and a 59-tick countdown that locks resending.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrazo.bosszy.App
import com.elrazo.bosszy.Constants
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.BaseResponse
import com.elrazo.bosszy.data.response.ImageVerificationCodeBean
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.xw.repo.XEditText
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 设置安全验证码
 *
 */
@Route(path = "/paypwdforgetstep2/activity")
class PayPwdForgetStep2Activity : BaseActivity(), SecureCodeContract.View {

    @Inject
    lateinit var payPwdForgetStep2Presenter: PayPwdForgetStep2Presenter

    @Autowired
    @JvmField
    var phone: String? = null
    /**
     * The SMS code typed at confirm time, passed on to the next screen in showCheckResult.
     */
    private var secureCode: String? = null
    /**
     * Kept so that onComplete and onDestroy can cancel the countdown.
     */
    var subscription: Subscription? = null
    /**
     * False at start and after a successful send, and true once the countdown ends. While it is
     * true, confirm refuses and asks for a new SMS code.
     */
    var canResend = false
    /**
     * The token of the image currently shown, sent back together with the text the user typed.
     */
    private var verificationCode: String? = null
    private val requestOptions = RequestOptions()

    override fun createPresenter(): SecureCodeContract.Presenter {
        return payPwdForgetStep2Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // verificationCode stays null until showImageCode runs, and the get-code handler
        // needs it.
        payPwdForgetStep2Presenter.loadImageCode()
    }

    override fun getLayoutId() = R.layout.activity_paypwdforget_step2

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // A flag of 1 selects the forgot-password title, and any other value selects the
        // set-password title.
        if (Constants.flag == 1) {
            val textTitle = findViewById<TextView>(R.id.textTitle)
            textTitle.text = "忘记支付密码"
        } else {
            val textTitle = findViewById<TextView>(R.id.textTitle)
            textTitle.text = "设置支付密码"
        }

        val textPhone = findViewById<TextView>(R.id.textPhone)
        textPhone.text = phone

        val buttonGetCode = findViewById<TextView>(R.id.btnGetCode)
        buttonGetCode.setOnClick {
            val editPayImageCode = findViewById<XEditText>(R.id.editPayImageCode)
            val payImageCode = editPayImageCode.text.toString()
            if (TextUtils.isEmpty(payImageCode)) {
                Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }
            // Copied to a local so the null check smart-casts, which a mutable property does not
            // allow.
            val code = verificationCode
            if (code == null) {
                Toast.makeText(this, "请刷新图片验证码", Toast.LENGTH_SHORT).show()
                payPwdForgetStep2Presenter.loadImageCode()
                return@setOnClick
            }
            showDefaultProgress()
            // Assumes the route supplied phone. It is forced non-null.
            payPwdForgetStep2Presenter.verifyImageCode(phone!!, code, payImageCode)
        }

        val tvConfirm = findViewById<TextView>(R.id.btnConfirm)
        tvConfirm.setOnClick {
            val checkCode = findViewById<XEditText>(R.id.editCheckCode)
            secureCode = checkCode.text.toString()
            // The checks run in order: phone, then resend state, then an empty code. The first one
            // that fails shows a toast and stops.
            when {
                TextUtils.isEmpty(phone) -> {
                    Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show()
                    return@setOnClick
                }
                canResend -> {
                    Toast.makeText(this, "请重新获取短信验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClick
                }
                TextUtils.isEmpty(secureCode) -> {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClick
                }
                else -> {
                    showDefaultProgress()
                    // TextUtils.isEmpty is true for null, so phone is non-null here, and
                    // secureCode was just set from toString().
                    payPwdForgetStep2Presenter.verifySecurityCode(phone!!, secureCode!!)
                }
            }
        }

        val ivPayImageCode = findViewById<ImageView>(R.id.ivPayImageCode)
        ivPayImageCode.setOnClick {
            val edit = findViewById<XEditText>(R.id.editPayImageCode)
            // The field is cleared so that old text is not checked against the new image.
            edit.setText("")
            payPwdForgetStep2Presenter.loadImageCode()
        }
    }

    override fun injectDependencies() {
        activityComponent.injectPayPwdForgetStep2(this)
    }


    override fun showCheckResult(response: BaseResponse) {
        // Starts the next screen with request code 10000, and its reply arrives in
        // onActivityResult.
        ARouter.getInstance()
                .build("/paypwdset/activity")
                .withString("phone", phone)
                .withString("secureCode", secureCode)
                .navigation(this, 10000)
    }

    override fun showImageCode(response: ImageVerificationCodeBean) {
        val edit = findViewById<XEditText>(R.id.editPayImageCode)
        edit.setText("")
        verificationCode = response.verificationCode
        // The same icon is shown while the image loads and if the load fails.
        requestOptions.placeholder(R.mipmap.ic_authcode_none)
                .error(R.mipmap.ic_authcode_none)
        // The image URL is App.baseUrl, then the returned path, then the code token as a query
        // parameter.
        val url = "${App.baseUrl}${response.verificationUrl}?verificationCode=${response.verificationCode}"
        Glide.with(this).load(url).apply(requestOptions).into(findViewById<ImageView>(R.id.ivPayImageCode))
    }

    override fun showSecureResult(response: BaseResponse) {
        startCountdown()
        Toast.makeText(this, "发送验证码成功", Toast.LENGTH_SHORT).show()
        val edit = findViewById<XEditText>(R.id.editPayImageCode)
        // The image code input and image stay locked while an SMS code is pending, and onComplete
        // unlocks them.
        edit.isEnabled = false
        val ivPayImageCode = findViewById<ImageView>(R.id.ivPayImageCode)
        ivPayImageCode.isEnabled = false
        canResend = false
    }

    /**
     * After a failure, a fresh image code is loaded and the old input is cleared.
     */
    override fun showRetry() {
        val editPayImageCode = findViewById<XEditText>(R.id.editPayImageCode)
        payPwdForgetStep2Presenter.loadImageCode()
        editPayImageCode.setText("")
    }

    //开始倒计时
    private fun startCountdown() {
        // interval emits 0, 1, 2 and so on each second, starting at once. take(59) keeps 0 to 58,
        // and the mapper turns these into 59 down to 1, so the button counts "59s" to "1s" and
        // completes about 58 seconds after the send.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .take(60 - 1)
                .map(CountdownMapper(60 - 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long> {
                    // Under Reactive Streams nothing flows until request is called. An unbounded
                    // request lets every tick through.
                    override fun onSubscribe(d: Subscription?) {
                        val buttonGetCode = findViewById<TextView>(R.id.btnGetCode)
                        buttonGetCode.isEnabled = false
                        subscription = d
                        subscription?.request(java.lang.Long.MAX_VALUE)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onNext(time: Long?) {
                        val buttonGetCode = findViewById<TextView>(R.id.btnGetCode)
                        buttonGetCode.text = "${time}s后重发"
                    }

                    // The countdown has ended: the image code controls are unlocked, a new image
                    // is loaded, the SMS field is cleared and confirm is blocked until a new code
                    // is sent.
                    override fun onComplete() {
                        val buttonGetCode = findViewById<TextView>(R.id.btnGetCode)
                        buttonGetCode.text = "点击重发"
                        buttonGetCode.isEnabled = true
                        subscription?.cancel()
                        val edit = findViewById<XEditText>(R.id.editPayImageCode)
                        edit.isEnabled = true
                        val ivPayImageCode = findViewById<ImageView>(R.id.ivPayImageCode)
                        ivPayImageCode.isEnabled = true
                        val editPayImageCode = findViewById<XEditText>(R.id.editPayImageCode)
                        editPayImageCode.setText("")
                        payPwdForgetStep2Presenter.loadImageCode()
                        val checkCode = findViewById<XEditText>(R.id.editCheckCode)
                        checkCode.setText("")
                        canResend = true
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so that no callback looks up views after the activity is destroyed.
        subscription?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The only request started here is 10000, so RESULT_OK means the password was set and this
        // step closes.
        if (resultCode == Activity.RESULT_OK) {
            this.finish()
        }
    }

    /**
     * Converts a tick index into the seconds left. With total 59, tick 0 gives 59 and tick 58
     * gives 1.
     */
    private class CountdownMapper(private val total: Long) : Function<Long, Long> {
        override fun apply(aLong: Long): Long {
            return total - aLong
        }
    }
}
