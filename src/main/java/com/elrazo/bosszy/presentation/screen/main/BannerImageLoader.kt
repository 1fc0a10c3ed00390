/*
 * Loads a banner entry's icon into the given ImageView. The untyped path argument is cast to
 * BannerResponse.SdataBean, and its iconPath becomes the source of a GlideImageLoader ImageRequest
 * aimed at that view.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.content.Context
import android.widget.ImageView
import com.elrazo.bosszy.data.response.BannerResponse
import com.elrazo.bosszy.presentation.imageloader.GlideImageLoader
import com.elrazo.bosszy.presentation.imageloader.ImageRequest

class BannerImageLoader : com.stay4it.banner.b.a() {
    override fun a(context: Context, path: Any, imageView: ImageView) {
        // Any other item type in the banner list makes this cast throw ClassCastException.
        val bean = path as BannerResponse.SdataBean
        GlideImageLoader().load(context, ImageRequest.Builder()
                .setTarget(imageView).setSource(bean.iconPath).build())
    }
}
