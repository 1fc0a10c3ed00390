/*
 * Converts dp to px using the display density, adding 0.5 for rounding; a null context yields 0.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;

public class DensityUtils {
    public static float dp2px(Context context, float dp) {
        if(context != null){
            final float scale = context.getResources().getDisplayMetrics().density;
            return  dp * scale + 0.5f;
        }
        return 0;
    }
}
