/*
 * Returns the full physical width in pixels of the activity's default display, read through
 * Display.getRealMetrics, which does not subtract system decoration areas.
 */
package com.elrazo.bosszy.presentation.utils.idcard.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        int screenWidth=0;

        try
        {
            // The method is looked up by reflection, so any failure is caught and 0 is returned;
            // callers should treat 0 as an unknown width.
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics",DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            screenWidth = displayMetrics.widthPixels;

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return screenWidth;
    }
}
