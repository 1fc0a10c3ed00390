package com.welvirex.faceauth.utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class XLReadLicenseUtils {

    /**
     * The file's text, or "" when it cannot be read.
     */
    public static String readSDCardFile(String path) {
        try {
            return new String(FileUtil.getBytes(new File(path)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The text of the asset of that name, or "" when there is none.
     */
    public static String getAssetResource(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            try {
                return new String(FileUtil.readAll(in), "UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Days from today to the date yyyyMMdd: 0 for today, negative once it has passed.
     */
    public static int getBetweenNowDays(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        long target = format.parse(date).getTime();
        long today = format.parse(format.format(Calendar.getInstance().getTime())).getTime();
        return (int) TimeUnit.MILLISECONDS.toDays(target - today);
    }
}
