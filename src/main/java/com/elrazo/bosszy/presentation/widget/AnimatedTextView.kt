/*
 * An AppCompatTextView with no behavior of its own, inflatable through its (context, attrs)
 * constructor.
 */
package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

class AnimatedTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
}
