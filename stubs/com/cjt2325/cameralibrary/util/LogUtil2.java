// Stand-in for JCameraView (com.cjt2325.cameralibrary, a camera view library; not served by any
// registry): its log helper.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil2 {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
