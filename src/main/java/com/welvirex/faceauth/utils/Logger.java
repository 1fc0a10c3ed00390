package com.welvirex.faceauth.utils;

import android.util.Log;

import com.welvirex.faceauth.Constant;

/**
 * SDK log, written only while Constant.DEBUG is on (WelviRexService.setDebugMode).
 */
public class Logger {

    public static void i(String tag, String msg) {
        if (Constant.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (Constant.DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
