/*
 * Hides the soft keyboard by asking the input method service to close it for the window that holds
 * the given EditText.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 隐藏键盘
 */

public class KeyboardUtils {

    /**
     * 隐藏软件盘
     * @param et : EditText
     * @param context : Activity
     */
    public static void hideKeyboard(EditText et,Context context){
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
