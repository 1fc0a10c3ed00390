/*
 * Draws a segmented tab bar: a filled rounded rectangle with a white outline, evenly spaced labels
 * split by thin vertical lines, and a white block behind the selected tab, whose label is then
 * redrawn in a highlight color. onMeasure stores the spec sizes, which onDraw, drawTabText and
 * onTouchEvent divide by the tab count to get each tab's width. A touch-down selects the tab under
 * the finger, redraws and notifies the listener. setTabs replaces the labels and resets an
 * out-of-range selection to 0.
 */
package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.utils.DensityUtils

import kotlin.math.abs

class IOSTab @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle: Int = 0):
        View(context,attrs,defStyle){

    private var viewWidth = 0
    private var viewHeight = 0
    private var cornerRadius = 0f
    private var primaryColor = 0
    private var textColor = 0
    private var dividerColor = 0
    private var textSize = 0f
    private var selectedIndex = 0

    /**
     * A single empty label lets the bar draw as one tab before setTabs is called.
     */
    private var tabs = arrayOf("")
    private val paint = Paint()
    private var listener: OnSelectedItemChangeListener? = null

    init {
        cornerRadius = DensityUtils.dp2px(context, 5f)
        textSize = DensityUtils.dp2px(context, 15f)
        primaryColor = context.resources.getColor(R.color.colorPrimary)
        textColor = context.resources.getColor(R.color.white)
        dividerColor = Color.parseColor("#ccffffff")
        // Styled values replace the defaults set above; indices 0 to 3 feed primary color, divider
        // color, text color and text size, each falling back to the same default.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IOSTab)
        primaryColor = ta.getColor(
                0,
                context.resources.getColor(R.color.colorPrimary))
        textColor = ta.getColor(
                2,
                context.resources.getColor(R.color.white))
        dividerColor = ta.getColor(
                1,
                Color.parseColor("#ccffffff"))
        textSize = ta.getDimension(
                3,
                DensityUtils.dp2px(context, 15f))
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Spec sizes, not measured sizes, are kept; under an AT_MOST spec this is the parent's
        // limit.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        paint.isAntiAlias = true
        paint.color = primaryColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.reset()
        paint.color = context.resources.getColor(R.color.white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dp2px(getContext(), 1f)
        paint.isAntiAlias = true
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.reset()
        paint.color = context.resources.getColor(R.color.white)
        paint.isAntiAlias = true
        paint.textSize = textSize
        val size = tabs.size
        // An empty array from setTabs leaves only the background and outline and avoids dividing
        // by zero below.
        if (size == 0) {
            return
        }

        for (i in 0 until size) {
            drawTabText(i, canvas, paint)
        }

        // Float width of one tab: a 300 px view with 3 tabs gives 100, so dividers fall at x 100
        // and 200.
        val tabWidth = viewWidth.toFloat() / tabs.size
        paint.strokeWidth = DensityUtils.dp2px(getContext(), 0.5f)
        (tabs.indices)
                .filter { it != 0 }
                .forEach {
                    canvas.drawLine(
                            tabWidth * it,
                            0f,
                            tabWidth * it,
                            viewHeight.toFloat(),
                            paint)
                }

        paint.reset()
        paint.color = context.resources.getColor(R.color.white)
        paint.style = Paint.Style.FILL

        // With a single tab nothing is highlighted and its label keeps the plain color.
        if (size == 0 || size == 1) {
            return
        }
        // The first tab keeps the bar's rounded left corners: a rounded rect is clipped to its
        // left half, and a plain rect fills the right half so the edge next to tab 1 stays square.
        if (selectedIndex == 0) {
            canvas.save()
            canvas.clipRect(RectF(0f, 0f, tabWidth / 2, viewHeight.toFloat()))
            canvas.drawRoundRect(
                    RectF(0f, 0f, tabWidth, viewHeight.toFloat()),
                    cornerRadius,
                    cornerRadius,
                    paint)
            canvas.restore()
            canvas.drawRect(
                    RectF(tabWidth / 2, 0f, tabWidth, viewHeight.toFloat()),
                    paint)
        } else if (selectedIndex == size - 1) {
            // The last tab mirrors the first, rounded on its right half and square on its left
            // half.
            canvas.save()
            canvas.clipRect(RectF(
                    (selectedIndex + 0.5f) * tabWidth,
                    0f,
                    tabWidth * size,
                    viewHeight.toFloat()))
            canvas.drawRoundRect(
                    RectF(
                            tabWidth * selectedIndex,
                            0f,
                            tabWidth * size,
                            viewHeight.toFloat()),
                    cornerRadius,
                    cornerRadius,
                    paint)
            canvas.restore()
            canvas.drawRect(
                    RectF(
                            tabWidth * selectedIndex,
                            0f,
                            (selectedIndex + 0.5f) * tabWidth,
                            viewHeight.toFloat()),
                    paint)
        } else {
            // Middle tabs get a plain rectangle with edges truncated to ints; with 3 tabs in 100
            // px the second spans 33 to 66.
            canvas.drawRect(
                    Rect(
                            (tabWidth * selectedIndex).toInt(),
                            0,
                            (tabWidth * (selectedIndex + 1)).toInt(),
                            viewHeight),
                    paint)
        }
        paint.reset()
        paint.color = context.resources.getColor(R.color.lightBlues)
        paint.isAntiAlias = true
        paint.textSize = textSize
        // Only the selected label is drawn again, on top of the white block.
        drawTabText(selectedIndex, canvas, paint)
    }

    private fun drawTabText(index: Int, canvas: Canvas, paint: Paint) {
        val tab = tabs[index]
        val textWidth = paint.measureText(tab)
        // Integer division, so with 100 px and 3 tabs each label is centered in a 33 px slot.
        val secondWidth = viewWidth / tabs.size
        // Half of ascent minus descent, taken from the shared paint, moves the baseline so the
        // text sits centered around viewHeight / 2.
        val textHeight = (abs(this.paint.fontMetrics.ascent) - this.paint.fontMetrics.descent) / 2
        canvas.drawText(tab,
                index * secondWidth + (secondWidth - textWidth) / 2,
                viewHeight / 2 + textHeight,
                paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN changes the selection: x 250 in a 300 px bar with 3 tabs gives 250 /
        // 100, which is tab 2.
        if (event.action == MotionEvent.ACTION_DOWN && tabs.isNotEmpty()) {
            // keep the touched tab within the valid range of indices
            selectedIndex = (event.x / (viewWidth.toFloat() / tabs.size)).toInt()
                    .coerceIn(0, tabs.size - 1)
            invalidate()
            listener?.onItemSelected(selectedIndex)
        }
        return super.onTouchEvent(event)
    }

    interface OnSelectedItemChangeListener {
        fun onItemSelected(position: Int)
    }

    fun setOnSelectedItemChange(listener: OnSelectedItemChangeListener) {
        this.listener = listener
    }

    fun setTabs(tabs: Array<String>) {
        this.tabs = tabs
        // A selection that still fits is kept across label changes.
        if (selectedIndex >= tabs.size) {
            selectedIndex = 0
        }
        invalidate()
    }

}
