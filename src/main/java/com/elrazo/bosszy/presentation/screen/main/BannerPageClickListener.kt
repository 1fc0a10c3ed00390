/*
 * Opens the web view route when a banner page is clicked. Position indexes the list given at
 * construction, so that list must match the banner's item order; a null or empty url does nothing.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.data.response.BannerResponse

class BannerPageClickListener(private val list: List<BannerResponse.SdataBean>) : com.stay4it.banner.a.a {

    override fun a(position: Int) {
        val bean = list[position]
        if (TextUtils.isEmpty(bean.url)) {
            return
        }
        // The title bar is shown here, unlike the signed menu pages in HomeFragment, which pass
        // only url.
        ARouter.getInstance().build("/webview/actitity")
                .withString("url", bean.url).withBoolean("showTitle", true)
                .navigation()
    }

}
