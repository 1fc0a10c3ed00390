/*
 * Builds its dialog in code: build() creates the Dialog and a vertical layout of title, message
 * and a row of two buttons, the setters fill those views and show() displays the result.
 */
package com.elrazo.bosszy.presentation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import static com.elrazo.bosszy.presentation.utils.view.ContextExtKt.dpToPx;

/**
 * Two-button notice with a title and a message. build() must come first; each button closes the
 * dialog and then calls its listener.
 */
public class MessageDialog {

    private final Context context;
    /**
     * Null until build(), so every setter and show() throws NullPointerException if called
     * earlier.
     */
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new dialog and new views, so setters applied before a second build() are
     * lost.
     */
    public MessageDialog build() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dpToPx(16, context);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        messageView = new TextView(context);
        root.addView(titleView);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = addButton(buttons);
        positiveButton = addButton(buttons);
        root.addView(buttons);
        dialog.setContentView(root);
        return this;
    }

    private Button addButton(LinearLayout row) {
        Button button = new Button(context);
        // Buttons start hidden; only one given text through its setter is shown, so with neither
        // setter the dialog has no buttons.
        button.setVisibility(View.GONE);
        // Zero width and weight 1 share the row equally between visible buttons; a GONE button
        // takes no space, so a single button fills the row.
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public MessageDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(negativeButton, text, listener);
        return this;
    }

    public MessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(positiveButton, text, listener);
        return this;
    }

    private void bindButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            // A null listener still gives a button that just closes the dialog.
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
