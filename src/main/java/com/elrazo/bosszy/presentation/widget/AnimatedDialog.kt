/*
 * Dialog whose show() first displays the window, then fades and scales the R.id.container view
 * from 85% to full size over 120 ms, while hide() plays the reverse over 110 ms and dismisses only
 * when that animation ends, so the layout must contain a view with that id.
 */
package com.elrazo.bosszy.presentation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator

import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.utils.AnimationUtils
import com.elrazo.bosszy.presentation.utils.view.setScale

/**
 * 帶動畫顯示與隱藏的Dialog
 *
 */

class AnimatedDialog protected constructor(context: Context) : Dialog(context) {


    override fun onDetachedFromWindow() {
        super.dismiss()
        super.onDetachedFromWindow()
    }

    override fun show() {
        super.show()
        // The lookup runs after super.show() so the content is in place; starting at alpha 0 and
        // scale 0.85 keeps a full-size frame from flashing before the animation.
        val container = findViewById<View>(R.id.container)
        container.alpha = 0f
        container.setScale(0.85f)
        container.animate()
                .scaleTo(1f).alpha(1f)
                .setDuration(120)
                .setListener(null)
                .setInterpolator(AnimationUtils.fastOutLinearInInterpolator)
                .withLayer()
                .start()
    }

    override fun hide() {
        val container = findViewById<View>(R.id.container)
        container.animate()
                .scaleTo(0.85f).alpha(0f)
                .setDuration(110)
                .setInterpolator(AnimationUtils.fastOutLinearInInterpolator)
                .withLayer()
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Dismissal waits for the fade-out to finish, so the window stays visible
                        // for about 110 ms after hide().
                        dismiss()
                    }
                })
                .start()
    }


    /**
     * Applies one factor to both axes so the container scales evenly.
     */
    private fun ViewPropertyAnimator.scaleTo(scale: Float): ViewPropertyAnimator {
        scaleX(scale)
        scaleY(scale)
        return this
    }



}
