/*
 * Builds a toast view in code, with the image resource on top and the text under it. The toast
 * shows briefly in the middle of the screen.
 */
package com.welvirex.ocr.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with a picture (such as the match or mismatch mark) above its text.
 */
public class PromptToast {

    public static void showToast(Context context, int imageRes, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        layout.addView(image);
        TextView message = new TextView(context);
        message.setText(text);
        layout.addView(message);
        // A toast made with the constructor has no view of its own, so setView must come before
        // show.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
