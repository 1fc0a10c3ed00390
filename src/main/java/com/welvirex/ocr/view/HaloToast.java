package com.welvirex.ocr.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One wait dialog at a time: showing a new one closes the one before.
 */
public class HaloToast {

    private static ProgressDialog waitDialog;

    public static void showNewWaitDialog(Context context, boolean cancelable, String message) {
        dismissWaitDialog();
        waitDialog = new ProgressDialog(context);
        waitDialog.setCancelable(cancelable);
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        }
    }
}
