/*
 * Extension functions that shorten common View chores: visibility, uniform scale, bottom margin,
 * click lambdas, inflation and image tinting.
 */
package com.elrazo.bosszy.presentation.utils.view

import android.support.annotation.Px
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

fun View.setScale(scale: Float) {
    scaleY = scale
    scaleX = scale
}

fun View.setBottomMargin(@Px bottomMargin: Int) {
    // Throws ClassCastException when the layout params are not MarginLayoutParams.
    val typedLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    typedLayoutParams.bottomMargin = bottomMargin
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also gives up the view's layout space, unlike invisible().
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setOnClick(function: () -> Unit) {
    setOnClickListener { function() }
}

fun ViewGroup.inflate(layoutResId: Int): View =
        LayoutInflater.from(context).inflate(layoutResId, this, false)

fun ImageView.setTint(colorRes: Int) {
    // SRC_IN keeps the image's alpha shape and replaces its colors with the resolved color.
    setColorFilter(context.getColorCompat(colorRes), android.graphics.PorterDuff.Mode.SRC_IN)
}
