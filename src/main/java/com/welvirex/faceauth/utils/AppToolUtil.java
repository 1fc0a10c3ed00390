package com.welvirex.faceauth.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppToolUtil {

    /**
     * A new request serial number on each call: time to the millisecond plus 6 random hex digits.
     */
    public static String getSerialNo() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date())
                + UUID.randomUUID().toString().substring(0, 6);
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Screen resolution as "width*height" in pixels.
     */
    public static String getDisplayMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }
}
