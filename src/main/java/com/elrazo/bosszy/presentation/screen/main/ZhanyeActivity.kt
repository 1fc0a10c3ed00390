/*
 * Shows the user's invitation link as a QR code and lets the user share it. The link is built from
 * the stored env type, user code and real name. The same string is drawn as a 480 by 480 QR bitmap
 * and passed to a OnekeyShare panel on each share click, so the code and the shared link always
 * match. Dependencies are injected by the activity component before the presenter is created.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.annotation.SuppressLint
import cn.sharesdk.onekeyshare.OnekeyShare
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.QrCodeUtils
import com.jakewharton.rxbinding2.view.RxView
import kotlinx.android.synthetic.main.activity_zhanye.*
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ZhanyeActivity : BaseActivity() {
    /**
     * Set by activityComponent.injectZhanye in injectDependencies.
     */
    @Inject
    lateinit var zhanyePresenter: ZhanyePresenter

    /**
     * providePresenter reads the lateinit presenter, so it must run after injection in injectDependencies. Otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun createPresenter() = providePresenter()

    override fun injectDependencies() {
        activityComponent.injectZhanye(this)
    }

    /**
     * The Disposable returned by subscribe is not kept, so this suppresses the lint warning about
     * the unused result.
     */
    @SuppressLint("CheckResult")
    override fun initViews() {
        // The toolbar's navigation button closes the activity.
        toolbar.setNavigationOnClickListener { finish() }
        // Env types 0, 1 and 2 each pick their own base path. Type 3 and every other value produce
        // the same link. Only the real name is URL-encoded, with UTF-8, so a space in it becomes
        // "+"; the user code is inserted as stored.
        val shareUrl = when (preferences.getEnvType()) {
            0 -> "http://203.0.113.10/boss_sit/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            1 -> "http://203.0.113.10/boss_uat/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            2 -> "http://203.0.113.10/boss_pre/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            3 -> "http://portal.example/boss_h5/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            else -> "http://portal.example/boss_h5/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
        }
        // The QR bitmap is 480 by 480 and encodes exactly the string that is shared below.
        val icon = QrCodeUtils.createQrCode(this, shareUrl, 480, 480)
        imageQrcode.setImageBitmap(icon)
        // After a click, further clicks are ignored for defaultId seconds, so rapid taps open only
        // one share panel.
        RxView.clicks(textShare).throttleFirst(defaultId, TimeUnit.SECONDS).subscribe {
            // A new share configuration is built on every click.
            val oks = OnekeyShare()
            oks.disableSSOWhenAuthorize()
            // The title is the user's real name followed by a fixed suffix, and the title link
            // points to the invite URL.
            oks.setTitle(preferences.getRealName() + "邀请您加入")
            oks.setTitleUrl(shareUrl)
            oks.setText("轻创业，赚大钱")
            oks.setImageUrl("http://files.example/group1/M00/00/0D/wKgATVt_Z9yARaEjAAAs9yi839E379.png")
            oks.setUrl(shareUrl)
            // The empty callback leaves the shared content unchanged for every platform.
            oks.setShareContentCustomizeCallback { _, _ -> }
            oks.show(this)
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_zhanye

    /**
     * Returns the injected presenter typed as its contract interface.
     */
    protected fun providePresenter(): ZhanyeContract.ZhanyeActions = zhanyePresenter

}
