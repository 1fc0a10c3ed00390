/*
 * Runs a two-step phone check. First the user answers an image captcha to have an SMS code sent,
 * then enters that code to move on to the "/realauth/actitity" route. Each button tap checks its
 * fields locally and passes the request to InputCheckcodePresenter, which calls back into the
 * show* methods with the server result. A successful send starts a countdown that locks the
 * captcha and the send button. When the countdown ends, it reloads the captcha, clears the SMS
 * field and sets sending, after which the next button asks for a new code.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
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
import kotlinx.android.synthetic.main.activity_inputcheckcode.*
import org.jetbrains.anko.toast
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 *
 * @description:输入验证码
 *
 */
class InputCheckcodeActivity : BaseActivity(), ImageVerificationContract.ImageVerificationView {

    @Inject
    lateinit var inputCheckcodePresenter: InputCheckcodePresenter

    /**
     * Read from the inputs on each tap and kept so that showSubmitResult can pass the same values
     * on after the async check.
     */
    private var phone: String? = null
    private var secureCode: String? = null

    override fun createPresenter(): ImageVerificationContract.ImageVerificationPresenter = inputCheckcodePresenter

    /**
     * Subscription of the running countdown, cancelled on completion and in onDestroy so that no
     * later tick touches destroyed views.
     */
    var disposable: Subscription? = null

    /**
     * Stays false until the first countdown finishes; once true, btnNext refuses the entered SMS
     * code until a new send succeeds and resets it.
     */
    var sending = false

    /**
     * Id of the captcha image now shown, taken from the server response; it stays null until the
     * first load succeeds.
     */
    private var verificationCode: String? = null

    /**
     * Reused for every captcha load; the placeholder and error image are set on it again each
     * time.
     */
    private val imageOptions =  RequestOptions()

    /**
     * The first captcha load starts here, so verificationCode is null until its response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载图形验证码
        inputCheckcodePresenter.loadImageCode()
    }

    /**
     * 获取Activity所有依赖关系
     */
    override fun injectDependencies() {
        activityComponent.injectInputCheckcode(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        ivInputImageCode.setOnClick {
            inputCheckcodePresenter.loadImageCode()
        }

        btnNext.setOnClick {
            phone = textPhone.text.toString()
            secureCode = editCheckCode.text.toString()
            // Checks run in order and only the first failure is shown, so a bad phone is reported
            // before an expired or empty SMS code.
            when {
                TextUtils.isEmpty(phone) -> toast("请输入手机号")
                !CommonUtils.isPhoneNumber(phone) -> toast("请输入正确的手机号")
                sending -> toast("请重新获取短信验证码")
                TextUtils.isEmpty(secureCode) -> toast("请输入验证码")
                else -> {
                    //检测验证码是否正确
                    showDefaultProgress()
                    // The non-null assertions hold because toString() never returns null and the
                    // branches above ruled out empty text.
                    inputCheckcodePresenter.checkSecureCode(phone!!, secureCode!!)
                }
            }
        }

        btnSendCode.setOnClick {
            phone = textPhone.text.toString()
            val imageCode = editInputImageCode.text.toString()
            when {
                TextUtils.isEmpty(imageCode) -> toast("请输入图片验证码")
                TextUtils.isEmpty(phone) -> toast("请输入手机号")
                !CommonUtils.isPhoneNumber(phone) -> toast("请输入正确的手机号")
                // A null id means no captcha has loaded yet, so a load is started instead of
                // sending.
                verificationCode == null -> {
                    toast("请重新获取图片验证码")
                    inputCheckcodePresenter.loadImageCode()
                }
                else -> {
                    showDefaultProgress()
                    // Sends the phone, the id of the shown captcha and the user's typed answer;
                    // the server checks the answer against that id.
                    inputCheckcodePresenter.submitVerification(phone!!, verificationCode!!,imageCode)
                }
            }
        }
    }

    /**
     * Called only after the SMS send succeeds; it locks the captcha so it cannot change while the
     * sent code is still pending.
     */
    override fun showBaseResult(response: BaseResponse) {
        startCountdown()
        toast("验证码发送成功")
        //图片验证码不可编辑
        editInputImageCode.isEnabled = false
        ivInputImageCode.isEnabled = false
        // Marks the newly sent code as usable again after an earlier countdown set the flag to
        // true.
        sending = false
    }

    override fun showSubmitResult(response: BaseResponse) {
        //保存当前输入的手机号
        preferences.putString("merchant_add_phone",phone)
        // 跳转
        ARouter.getInstance()
                .build("/realauth/actitity")
                .withString("phone",phone)
                .withString("secureCode",secureCode)
                .navigation(this, 10000)
    }

    /**
     * Called when the SMS send fails, so a fresh captcha replaces the one just submitted and the
     * old answer is cleared.
     */
    override fun showImageVerificationError() {
        inputCheckcodePresenter.loadImageCode()
        editInputImageCode.setText("")
    }

    override fun showImageVerificationCode(response: ImageVerificationCodeBean) {
        editInputImageCode.setText("")
        // The new id replaces the old one, so any send after this refers to the freshly shown
        // image.
        verificationCode = response.verificationCode
        //图形验证码
        imageOptions.placeholder(R.mipmap.ic_authcode_none)
                .error(R.mipmap.ic_authcode_none)
        Glide.with(this@InputCheckcodeActivity)
                .load(
                        App.baseUrl + response.verificationUrl + "?verificationCode=" + response.verificationCode
                )
                .apply(imageOptions)
                .into(ivInputImageCode)
    }



    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // interval emits 0, 1, 2… once a second, starting at once; take(59) keeps 0..58 and
        // CountdownMapper(59) turns them into 59 down to 1, so the button reads "59s后重发" through
        // "1s后重发" before onComplete runs.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .take(59)
                .map(CountdownMapper(59))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long?> {
                    override fun onSubscribe(s: Subscription?) {
                        btnSendCode.isEnabled = false
                        disposable = s
                        // Asks for every value at once; with onBackpressureBuffer upstream, no
                        // tick is dropped.
                        s?.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: Long?) {
                        btnSendCode.text = "${t}s后重发"
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    override fun onComplete() {
                        btnSendCode.text = "点击重发"
                        btnSendCode.isEnabled = true
                        disposable?.cancel()
                        //图片验证码可编辑并清空
                        editInputImageCode.isEnabled = true
                        ivInputImageCode.isEnabled = true
                        editInputImageCode.setText("")
                        //重新获取图形验证码
                        inputCheckcodePresenter.loadImageCode()

                        editCheckCode.setText("")
                        // From here on, btnNext rejects the old SMS code until a new send
                        // succeeds.
                        sending = true
                    }

                })
    }


    override fun onDestroy() {
        super.onDestroy()
        disposable?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.activity_inputcheckcode

    /**
     * Turns the tick index into seconds left: for a total of 59, tick 0 gives 59 and tick 58 gives
     * 1.
     */
    private class CountdownMapper(val total: Long) : Function<Long, Long> {
        @Throws(Exception::class)
        override fun apply(aLong: Long): Long {
            return total - aLong
        }
    }
}
