/*
 * Sends a top banner click to the web view route with the bean's url and the title bar shown.
 * Nothing happens when the url is null or empty.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.data.response.BannerResponse

class WebBannerClickListener : BannerAdapter.OnBannerClickListener {

    override fun onClick(bean: BannerResponse.SdataBean?) {
        if (TextUtils.isEmpty(bean!!.url)) {
            return
        }
        ARouter.getInstance().build("/webview/actitity")
                .withString("url", bean.url).withBoolean("showTitle", true).navigation()
    }
}
