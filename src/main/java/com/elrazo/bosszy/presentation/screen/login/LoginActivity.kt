/*
 * Drives the login screen. initViews fills in the phone from preferences, and also the password
 * when remembering is on. It wires the eye toggle, the focus animation and the agreement links. On
 * first run it shows the permission dialog and then the privacy dialog before AppInitializer.init
 * runs. A login tap goes through validateAndLogin, loginPresenter.requestKey, showKey,
 * loginPresenter.login and showLoginResult, with phone and password held in lateinit fields
 * between these steps. The passwordPrefilled and passwordHidden flags are shared by the eye click
 * and the focus listener, and they decide when the password field gets cleared.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.arch.MvpContract2.BasePresenter2
import com.elrazo.bosszy.AppInitializer
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.setBottomMargin
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.elrazo.bosszy.presentation.widget.MessageDialog
import com.elrazo.bosszy.presentation.widget.PrivacyPolicyDialog
import com.jaeger.library.StatusBarUtil
import com.luseen.logger.Logger
import com.xw.repo.XEditText
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

@SuppressLint("CheckResult", "SetTextI18n")
class LoginActivity : BaseActivity(), LoginKeyContract.View, PrivacyPolicyDialog.ExitListener {
    // Called through PrivacyPolicyDialog.ExitListener; closes the login screen when the policy
    // dialog reports exit.
    override fun onExit() {
        finish()
    }

    override fun initStatusBar() {
        StatusBarUtil.a(this, null)
    }

    override fun initViews() {
        val density = resources.displayMetrics.density
        Logger.e("density = " + density + "  dpi = " + resources.displayMetrics.densityDpi)
        val changeEnv: TextView = findViewById(R.id.textChangeEnv)
        changeEnv.visibility = View.GONE
        // Pulls the animation image up with a negative bottom margin picked by exact screen
        // density: 28.8dp at 2.5 gives 72px, 24dp at 3.0 gives 72px and 24dp at 4.0 gives 96px.
        // Any other density keeps the layout margin, and because the float comparisons are exact
        // only these three values match.
        if (resources.displayMetrics.density == 2.5f) {
            val topHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.8f, resources.displayMetrics).toInt()
            findViewById<ImageView>(R.id.imageAnim).setBottomMargin(- topHeight)
        } else if (resources.displayMetrics.density == 3.0f) {
            val topHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.toFloat(), resources.displayMetrics).toInt()
            findViewById<ImageView>(R.id.imageAnim).setBottomMargin(- topHeight)
        } else if (resources.displayMetrics.density == 4.0f) {
            val topHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.toFloat(), resources.displayMetrics).toInt()
            findViewById<ImageView>(R.id.imageAnim).setBottomMargin( - topHeight)
        }
        // Restores the last login name. The password is restored only when one is stored and
        // remember is on, and the checkbox mirrors that same flag.
        if (!TextUtils.isEmpty(preferences.getLoginName())) {
            findViewById<XEditText>(R.id.editPhone).setText(preferences.getLoginName())
        }
        if (!TextUtils.isEmpty(preferences.getPassword()) && preferences.isRememberPassword()) {
            findViewById<EditText>(R.id.editPassword).setText(preferences.getPassword())
        }
        findViewById<CheckBox>(R.id.cbRememberPwd).isChecked = preferences.isRememberPassword()

        findViewById<TextView>(R.id.textChangeEnv).setOnClick {
            navigateTo("/setenv/activity")
        }
        findViewById<ImageView>(R.id.imageEye).setImageResource(R.mipmap.ic_login_pwd_hide)
        // Toggles password visibility. While passwordPrefilled is false, the first reveal clears
        // the field, so a restored password is not shown as plain text. After the field has gained
        // focus, which also clears it and sets the flag, revealing keeps the typed text.
        findViewById<ImageView>(R.id.imageEye).setOnClick {
            if (passwordHidden){
                findViewById<ImageView>(R.id.imageEye).setImageResource(R.mipmap.ic_login_pwd_show)
                val mTansformationMethod = HideReturnsTransformationMethod.getInstance()
                findViewById<EditText>(R.id.editPassword).transformationMethod = mTansformationMethod
                passwordHidden = false
                if (!passwordPrefilled){
                    passwordPrefilled = true
                    findViewById<EditText>(R.id.editPassword).setText(emptyString)
                }
            }else{
                findViewById<ImageView>(R.id.imageEye).setImageResource(R.mipmap.ic_login_pwd_hide)
                val mTansformationMethod = PasswordTransformationMethod.getInstance()
                findViewById<EditText>(R.id.editPassword).transformationMethod = mTansformationMethod
                passwordHidden = true
            }
            // Moves the cursor to the end of the current text after the switch.
            findViewById<EditText>(R.id.editPassword).setSelection(findViewById<EditText>(R.id.editPassword).text.toString().length)

        }
        //密码框获取焦点事件
        findViewById<EditText>(R.id.editPassword).setOnFocusChangeListener(object: View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Losing focus plays anim_login_desc once. Gaining focus clears the field, sets
                // passwordPrefilled and plays anim_login_asc once. The cast needs both drawables
                // to be AnimationDrawable, otherwise it throws ClassCastException.
                if (!hasFocus){
                    findViewById<ImageView>(R.id.imageAnim).setImageResource(R.drawable.anim_login_desc)
                    var animationDrawable: AnimationDrawable =findViewById<ImageView>(R.id.imageAnim).drawable as AnimationDrawable
                    animationDrawable.setOneShot(true)//这个属性为true，就不循环播放
                    animationDrawable.start()
                }else{
                    findViewById<EditText>(R.id.editPassword).setText(emptyString)
                    passwordPrefilled = true
                    findViewById<ImageView>(R.id.imageAnim).setImageResource(R.drawable.anim_login_asc)
                    var animationDrawable: AnimationDrawable =findViewById<ImageView>(R.id.imageAnim).drawable as AnimationDrawable
                    animationDrawable.setOneShot(true)//这个属性为true，就不循环播放
                    animationDrawable.start()
                }
            }
        })

        findViewById<TextView>(R.id.btnLogin).setOnClick {
            validateAndLogin()
        }

        findViewById<TextView>(R.id.textForgetPwd).setOnClick {
            ARouter.getInstance().build("/pwdforget/actitity").navigation(this)
        }

        findViewById<TextView>(R.id.textRegister).setOnClick {
            ARouter.getInstance().build("/register/activity").navigation(this)
        }
        // First-run gating. Without isShowPermission, the permission dialog runs first and chains
        // to the protocol dialog. With it but without isShowProtocol, the protocol dialog shows
        // directly. In this block AppInitializer.init runs directly only when both flags are set.
        val isShowProtocol = preferences.getBoolean("isShowProtocol")
        if (!preferences.getBoolean("isShowPermission")) {
            showPermissionDialog()
        } else {
            if (!isShowProtocol) {
                showProtocolDialog()
            }else{
                AppInitializer.init(this)
            }
        }
        setAgreementText(this)
    }

    // Builds the agreement line with two blue, non-underlined links that open the web view screen
    // with a title. The first 7 characters are plain. Indices 7 to 13 cover the first bracketed
    // title, and 13 to the end (length 19) cover the second, so editing the string means moving
    // these offsets too.
    private fun setAgreementText(context: Context) {
        val agreementText = "我已阅读并同意《隐私政策》《服务协议》"
        val ss = SpannableString(agreementText)


        ss.setSpan(object: ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.blue)
                ds.isUnderlineText = false
            }

            override fun onClick(v: View) {
                ARouter.getInstance().build("/webview/actitity")
                        .withString("url",ApiConfig.userPrivacyPolicy)
                        .withBoolean("showTitle",true).navigation(context)
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(object: ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.blue)
                ds.isUnderlineText = false
            }

            override fun onClick(v: View) {
                ARouter.getInstance().build("/webview/actitity")
                        .withString("url",ApiConfig.userService)
                        .withBoolean("showTitle",true).navigation(context)
            }
        }, 13, agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps a pressed link from painting a background;
        // LinkMovementMethod is what lets the spans receive clicks.
        tv_agreenShow.highlightColor = Color.TRANSPARENT
        tv_agreenShow.text = ss
        tv_agreenShow.movementMethod = LinkMovementMethod.getInstance()
    }

    // Becomes true once the password field has been cleared by focus or by the first reveal; until
    // then, a reveal clears the field.
    private var passwordPrefilled = false
    // Tracks the current transformation; starts true to match the hide icon set in initViews.
    private var passwordHidden = true
    private fun showProtocolDialog() {
        PrivacyPolicyDialog(this, preferences, this).show()
    }

    // Non-cancelable, so only a button closes it. Refusing finishes the activity. Agreeing
    // initializes the app, saves isShowPermission and then shows the protocol dialog if
    // isShowProtocol is still unset.
    private fun showPermissionDialog() {
        MessageDialog(this).build()
                .setMessage("")
                .setTitle("温馨提示")
                .setNegativeButton("不同意并退出", View.OnClickListener {
                    finish()
                }).setCancelable(false).setPositiveButton("同意", View.OnClickListener {
                    AppInitializer.init(this)
                    preferences.putBoolean("isShowPermission", true)
                    if (!preferences.getBoolean("isShowProtocol")) {
                        showProtocolDialog()
                    }
                }).show()
    }

    // Set by validateAndLogin and read later by showKey and showLoginResult; reaching those
    // callbacks first would throw UninitializedPropertyAccessException.
    private lateinit var phone: String
    private lateinit var password: String

    // Checks in order: non-empty phone, non-empty password, password of at least 6 characters
    // after trim, agreement box checked. The first failure shows its message and stops. On success
    // it shows progress, stores the user name and starts the key request, and login continues in
    // showKey.
    private fun validateAndLogin() {
        phone = findViewById<XEditText>(R.id.editPhone).text.toString().trim()
        password = findViewById<EditText>(R.id.editPassword).text.toString().trim()
        when {
            TextUtils.isEmpty(phone) -> showError("请输入用户名")
            TextUtils.isEmpty(password) -> showError("请输入密码")
            password.length < 6 -> showError("密码不能小于6位")
            !findViewById<CheckBox>(R.id.cbAgreemen).isChecked -> showError("请阅读并同意协议")

            else -> {
                showDefaultProgress()
                preferences.setUserName(phone)
                loginPresenter?.requestKey()
            }
        }

    }

    @Inject
    lateinit var loginPresenter: LoginPresenter
    // Exposes the injected presenter as the contract type handed back by createPresenter.
    protected val loginPresenterCast: LoginKeyContract.Presenter
        get() = loginPresenter

    override fun createPresenter(): BasePresenter2<*> = loginPresenterCast
    override fun injectDependencies() {
        activityComponent.injectLogin(this)
    }

    // Second step of login: runs on the main thread after the key request succeeds and sends the
    // phone and password saved by validateAndLogin.
    override fun showKey(key: KeyResponse) {
        loginPresenter?.login(phone, password)
    }

    // Final step: saves the login name, the remember flag taken from the checkbox, the password
    // and the login info. Unapproved accounts go to the authorization screen and this activity
    // stays open. Approved ones open home with request code 10000, and this activity finishes
    // right away.
    override fun showLoginResult(data: LoginResponse) {
        hideLoading()
        preferences.setLoginName(phone)
        if (findViewById<CheckBox>(R.id.cbRememberPwd).isChecked) {
            preferences.setRememberPassword(true)
            preferences.setPassword(password)
        } else {
            preferences.setRememberPassword(false)
            preferences.setPassword(password)
        }
        saveLoginInfo(data)
        if (!data.approve) {
            navigateTo("/salemanauth/activity")
            return
        }
        navigateForResult("/home/actitity",10000)
        finish()
    }

    private fun saveLoginInfo(response: LoginResponse) {
        preferences.setLoggedIn()
        preferences.saveLoginInfo(response)
    }

    // Finishes on any RESULT_OK, whatever the request code.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== RESULT_OK){
            finish()
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_login

}
