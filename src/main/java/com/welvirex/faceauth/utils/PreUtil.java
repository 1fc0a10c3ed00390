/*
 * Stores and reads string values in one private preferences file, each under its own Constant key.
 * The public put and get pairs wrap the two private helpers. Writes use apply, so they land in
 * memory at once and reach disk later. Reading a key never written returns an empty string.
 */
package com.welvirex.faceauth.utils;

import android.content.Context;

import com.welvirex.faceauth.Constant;

/**
 * The SDK's ids and state, kept in the preferences file Constant.NAME.
 */
public class PreUtil {

    /**
     * apply does not block the caller, and a get right after already sees the new value.
     */
    private static void put(Context context, String key, String value) {
        context.getSharedPreferences(Constant.NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Default "" means callers test for empty text, not null.
     */
    private static String get(Context context, String key) {
        return context.getSharedPreferences(Constant.NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putXLInsid(Context context, String value) {
        put(context, Constant.XL_INSID, value);
    }

    public static String getXLInsid(Context context) {
        return get(context, Constant.XL_INSID);
    }

    public static void putXLOperid(Context context, String value) {
        put(context, Constant.XL_OPERID, value);
    }

    public static String getXLOperid(Context context) {
        return get(context, Constant.XL_OPERID);
    }

    public static void putFinInsid(Context context, String value) {
        put(context, Constant.FIN_INSID, value);
    }

    public static String getFinInsid(Context context) {
        return get(context, Constant.FIN_INSID);
    }

    public static void putFinOperid(Context context, String value) {
        put(context, Constant.FIN_OPERID, value);
    }

    public static String getFinOperid(Context context) {
        return get(context, Constant.FIN_OPERID);
    }

    /**
     * This class has a getter for the relation id but no setter.
     */
    public static String getRelationId(Context context) {
        return get(context, Constant.RELATIONID);
    }

    /**
     * The decrypted OCR licence key part (OCRLicUtil.initOCRLic).
     */
    public static void putContent(Context context, String value) {
        put(context, Constant.OCR_CONTENT, value);
    }
}
