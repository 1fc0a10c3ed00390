package com.elrazo.bosszy.presentation.imageloader;

import android.content.Context;

/**
 * Global image loading settings read by GlideImageLoader: the switch that turns the kind-based
 * paths on, and the load mode (4 loads plainly, any other uses the fallback path).
 */
public class ImageLoadConfig {

    public static boolean enabled = true;

    private static int mode = 4;

    public static int getMode(Context context) {
        return mode;
    }
}
