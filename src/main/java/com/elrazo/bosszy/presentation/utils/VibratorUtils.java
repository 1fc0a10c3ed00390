/*
 * Vibrates the device for the given number of milliseconds, fetching the Vibrator service again on
 * each call; the app needs the VIBRATE permission.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动提示
 */

public class VibratorUtils {
    private static Vibrator vibrator;
    public static void vibrate(Context context, int time) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }
}
