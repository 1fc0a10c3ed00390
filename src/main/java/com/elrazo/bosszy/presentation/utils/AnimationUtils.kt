/*
 * Provides one shared instance each of three interpolators, plus an integer linear interpolation
 * helper.
 */
package com.elrazo.bosszy.presentation.utils

import android.support.v4.view.animation.FastOutLinearInInterpolator
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

object AnimationUtils {
    val fastOutSlowInInterpolator: Interpolator = FastOutSlowInInterpolator()
    val linearInterpolator: Interpolator = LinearInterpolator()
    val fastOutLinearInInterpolator: Interpolator = FastOutLinearInInterpolator()

    /**
     * Rounds the scaled difference to the nearest int. For example, lerp(0, 10, 0.25f) gives 0 +
     * round(2.5) = 3. A t outside 0..1 extrapolates beyond a or b.
     */
    fun lerp(a: Int, b: Int, t: Float): Int = a + Math.round(t * (b - a))
}
