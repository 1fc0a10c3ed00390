/*
 * A square image view that draws a light gray ring behind a padded default gallery icon. onMeasure
 * passes the width spec for both dimensions, so height follows width. onDraw relies on this when
 * it centers the circle at (width/2, width/2).
 */
package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.utils.view.dpToPx

class CircleLinedImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val strokeWidth: Float = 3f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = this@CircleLinedImageView.strokeWidth
        style = Paint.Style.STROKE
    }

    private var padding = 17

    init {
        setImageResource(R.drawable.ic_menu_gallery)
        // Converts 17 dp once at construction. For example, density 2 gives 34 px on every side,
        // keeping the icon inside the ring.
        padding = dpToPx(padding, context)
        setPadding(padding, padding, padding, padding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        // Subtracting the stroke width keeps the stroke's outer half inside the view. Width 100
        // gives radius 48.5, and the outer edge falls at 48.5 + 1.5 = 50.
        val radius = (width - strokeWidth) / 2f

        canvas.drawCircle(width / 2f, width / 2f, radius, paint)
        // The ring is drawn first, so the image paints over it.
        super.onDraw(canvas)
    }
}
