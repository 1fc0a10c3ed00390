/*
 * CardView that hands its width spec to the height as well, so the card is measured as a square.
 */
package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet

/**
 * 讓高等於寬
 *
 */

class SquareCardView (context: Context,attrs: AttributeSet? = null): CardView(context,attrs){

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasuredSpec = widthMeasureSpec
        var heightMeasuredSpec = widthMeasureSpec
        super.onMeasure(widthMeasuredSpec, heightMeasuredSpec)
    }

}
