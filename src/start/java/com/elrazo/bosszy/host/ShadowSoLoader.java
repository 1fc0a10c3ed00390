package com.elrazo.bosszy.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of Fresco's start-up: on a device SoLoader finds the APK's native libraries; this host
 * has none (and no native library folder), so there is nothing for it to set up.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}
