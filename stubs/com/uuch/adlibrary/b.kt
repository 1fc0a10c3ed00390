/*
 * Stand-in for AdLibrary's ad dialog and display metrics holder, under the names the app calls
 * (com.uuch.adlibrary.b and b.a_2; the library is not served by any registry). The dialog shows
 * each ad picture; a tap reports the ad to the listener and closes the dialog.
 */
package com.uuch.adlibrary

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.uuch.adlibrary.bean.AdInfo

class b(private val activity: Activity, private val adInfos: List<AdInfo>) {

    interface b {
        fun a(view: View, info: AdInfo)
    }

    private var listener: b? = null

    fun a(listener: b): com.uuch.adlibrary.b {
        this.listener = listener
        return this
    }

    /** Shows the ads; the argument picks the entry animation, which this stand-in does not play. */
    fun a(animType: Int) {
        val dialog = Dialog(activity)
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        adInfos.forEach { info ->
            val image = ImageView(activity).apply { adjustViewBounds = true }
            Glide.with(activity).load(info.activityImg).into(image)
            image.setOnClickListener {
                listener?.a(it, info)
                dialog.dismiss()
            }
            column.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        dialog.setContentView(column)
        dialog.show()
    }

    /** Screen metrics the app records at start: a/b width/height px, c density, d dpi, e/f width/height dp. */
    object a_2 {
        @JvmField var a = 0
        @JvmField var b = 0
        @JvmField var c = 0f
        @JvmField var d = 0
        @JvmField var e = 0
        @JvmField var f = 0

        /** Pixels to density-independent pixels. */
        @JvmStatic
        fun b(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
