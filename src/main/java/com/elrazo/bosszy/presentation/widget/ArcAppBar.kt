/*
 * An app bar whose bottom edge curves downward. On each changed layout it builds a closed path:
 * straight along the top and sides, with a quadratic curve along the bottom. That path clips the
 * children in dispatchDraw and, from Lollipop on, serves as the convex outline that shapes the
 * elevation shadow. Both constructors switch to software layering, since clipPath is not hardware
 * accelerated on older APIs.
 */
package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.design.widget.AppBarLayout
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

class ArcAppBar : AppBarLayout {

    private var path: Path? = null
    /**
     * Pixels by which the side ends are raised above the bottom and the curve's control point is
     * dropped below it.
     */
    private var arcDepth = 120f

    constructor(context: Context) : super(context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Before the first layout, path is null and children draw unclipped.
        if (path != null) {
            canvas.save()
            canvas.clipPath(path)
        }
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilding only when the bounds change avoids allocating a path on every layout pass.
        if (changed)
            updateOutline()
    }

    private fun buildPath(): Path {
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(0f, height - arcDepth)
        // With height 300, the sides end at y=180 and the control point sits at y=420. The curve's
        // midpoint is 0.25·180 + 0.5·420 + 0.25·180 = 300, exactly the bar's bottom edge.
        path.quadTo((width / 2).toFloat(), height + arcDepth, width.toFloat(), height - arcDepth)
        path.lineTo(width.toFloat(), 0f)
        path.close()
        return path
    }

    private fun updateOutline() {
        path = buildPath()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // The provider reads the path field each time it is asked, so it uses whatever
            // buildPath last stored.
            outlineProvider = object : ViewOutlineProvider() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View, outline: Outline) = outline.setConvexPath(path)
            }
    }

}
