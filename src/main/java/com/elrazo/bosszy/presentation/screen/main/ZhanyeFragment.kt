/*
 * Fragment form of the invite screen, with the same behaviour as ZhanyeActivity. It builds the
 * registration link from the stored env type, user code and real name, and draws it as a 480 by
 * 480 QR bitmap. Each share click, after throttling, opens a OnekeyShare panel for the same link,
 * using the fragment's context. The presenter is injected through the activity component, which
 * must happen before createPresenter reads it. newInstance creates the fragment with an empty
 * arguments bundle.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.os.Bundle
import cn.sharesdk.onekeyshare.OnekeyShare
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseFragment
import com.elrazo.bosszy.presentation.utils.QrCodeUtils
import com.jakewharton.rxbinding2.view.RxView
import kotlinx.android.synthetic.main.fragment_zhanye.*
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ZhanyeFragment : BaseFragment() {

    /**
     * Set by activityComponent.injectZhanyeFragment in injectDependencies.
     */
    @Inject
    lateinit var zhanyePresenter: ZhanyePresenter

    /**
     * providePresenter reads the lateinit presenter, so injection in injectDependencies must happen before it.
     */
    override fun createPresenter() = providePresenter()

    override fun injectDependencies() {
        activityComponent.injectZhanyeFragment(this)
    }

    override fun initViews() {
        // Env types 0, 1 and 2 each pick their own base path. Type 3 and every other value produce
        // the same link. Only the real name is URL-encoded, with UTF-8.
        val shareUrl = when (preferences.getEnvType()) {
            0 -> "http://203.0.113.10/boss_sit/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            1 -> "http://203.0.113.10/boss_uat/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            2 -> "http://203.0.113.10/boss_pre/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            3 -> "http://portal.example/boss_h5/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
            else -> "http://portal.example/boss_h5/#/register?salesCode=${preferences.getUserCode()}&name=${URLEncoder.encode(preferences.getRealName(), "utf-8")}"
        }
        // Uses the fragment's context, so this must run while the fragment is attached.
        val icon = QrCodeUtils.createQrCode(context, shareUrl, 480, 480)
        imageQrcode.setImageBitmap(icon)
        // After a click, further clicks are ignored for defaultId seconds. The subscription is not
        // stored.
        RxView.clicks(textShare).throttleFirst(defaultId, TimeUnit.SECONDS).subscribe {
            val oks = OnekeyShare()
            oks.disableSSOWhenAuthorize()
            oks.setTitle(preferences.getRealName() + "邀请您加入")
            oks.setTitleUrl(shareUrl)
            oks.setText("轻创业，赚大钱")
            oks.setImageUrl("http://files.example/group1/M00/00/0D/wKgATVt_Z9yARaEjAAAs9yi839E379.png")
            oks.setUrl(shareUrl)
            oks.setShareContentCustomizeCallback { _, _ -> }
            // The panel is shown against the fragment's context rather than an activity reference.
            oks.show(context)
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_zhanye

    protected fun providePresenter(): ZhanyeContract.ZhanyeActions = zhanyePresenter

    /**
     * Only calls super and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The arguments bundle is empty, so the fragment reads all of its data from preferences.
         */
        fun newInstance(): ZhanyeFragment {
            val zhanyeFragment = ZhanyeFragment()
            val args = Bundle()
            zhanyeFragment.arguments = args
            return zhanyeFragment
        }
    }
}
