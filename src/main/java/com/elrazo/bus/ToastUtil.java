/*
 * Shows the given text as a short toast.
 */
package com.elrazo.bus;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtil {

    /**
     * Not meant to be instantiated; the class offers only a static method.
     */
    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
