/*
 * Small Context and Kotlin helpers: compat color lookup, dp-to-pixel conversion and an
 * unsynchronized lazy delegate.
 */
package com.elrazo.bosszy.presentation.utils.view

import android.content.Context
import android.support.v4.content.ContextCompat

private const val EMPTY_STRING = ""

val emptyString
    get() = EMPTY_STRING

fun Context.getColorCompat(colorRes: Int)
        = ContextCompat.getColor(this, colorRes)

fun dpToPx(dp: Int, context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Truncates toward zero, so 5 dp at density 1.5 gives 7.5, returned as 7.
    return (dp * density).toInt()
}

/**
 * NONE skips locking, so the delegate should be read from one thread only.
 */
inline fun <T> lazyNone(noinline initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
