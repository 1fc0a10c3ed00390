/*
 * Draws a filled accent-colored shape with a gray shadow. A top line runs right into a half-oval
 * arc that bulges to the right edge, then the path returns along the bottom and up the left side.
 * The shape is rebuilt from the current size in every onDraw, inset so the shadow has room.
 */
package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.utils.view.getColorCompat

class ArcView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val inset: Float = 15f
    private val startAngle: Float = 270f
    private val sweepAngle: Float = 180f

    private val arcPath = Path()
    private val arcBounds = RectF()

    private val paint: Paint
    /**
     * The oval's left edge is canvasWidth / 2.5, so the arc spans the right 60% of the width.
     */
    private val curveFactor = 2.5f

    init {
        setBackgroundColor(Color.TRANSPARENT)
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColorCompat(R.color.colorAccent)
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            isDither = true
            setShadowLayer(inset, 0f, 4f, Color.GRAY)
        }
        // A software layer lets setShadowLayer render on shapes under hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        val canvasWidth = width - inset
        val canvasHeight = height - inset
        arcBounds.set(canvasWidth / curveFactor, inset, canvasWidth, canvasHeight)
        arcPath.apply {
            // Each draw builds the shape anew from the origin.
            reset()
            val x = canvasWidth / 2
            // This point is exactly the arc's start. With width 515, canvasWidth is 500, the oval
            // spans x 200..500 with its top at x=350, and 250 + 250/2.5 = 350.
            lineTo(x + x / curveFactor, inset)
            addArc(arcBounds, startAngle, sweepAngle)
            lineTo(0f, canvasHeight)
            lineTo(0f, inset)
        }
        canvas.drawPath(arcPath, paint)
    }
}
