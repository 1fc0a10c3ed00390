/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog, not served by any registry): a dialog
 * fragment with an optional title, text, one input box and two buttons. Only the Builder members
 * the app calls: a(title), b(text), a(int) text colour, a(text, hint) input, b(int) input height,
 * a() open the keyboard on show, a(boolean) cancelable, a(label, OnInputClickListener) input
 * button, setPositive, setNegative, show.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain Dialog inside a DialogFragment from the Builder's settings: title, text, an
 * optional input box and a row of up to two equal-width buttons. The negative button always
 * dismisses before its listener runs. The positive button dismisses only when no listener was set
 * through a(label, OnInputClickListener); such a listener instead gets the box's text and the
 * dialog stays open.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    /** Called with the input box's text; the dialog stays open until the caller dismisses it. */
    public interface OnInputClickListener {
        void onClick(String text, View view);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private CharSequence title;
        private CharSequence text;
        private Integer textColor;
        private boolean hasInput;
        private CharSequence inputText;
        private CharSequence inputHint;
        private int inputHeight;
        private boolean showKeyboard;
        private boolean cancelable = true;
        private CharSequence positive;
        private View.OnClickListener positiveListener;
        private OnInputClickListener inputListener;
        private CharSequence negative;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder b(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder a(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder a(CharSequence text, CharSequence hint) {
            hasInput = true;
            inputText = text;
            inputHint = hint;
            return this;
        }

        public Builder b(int inputHeight) {
            this.inputHeight = inputHeight;
            return this;
        }

        public Builder a() {
            showKeyboard = true;
            return this;
        }

        public Builder a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder a(CharSequence label, OnInputClickListener listener) {
            positive = label;
            inputListener = listener;
            return this;
        }

        public Builder setPositive(CharSequence label, View.OnClickListener listener) {
            positive = label;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(CharSequence label, View.OnClickListener listener) {
            negative = label;
            negativeListener = listener;
            return this;
        }

        public DialogFragment show() {
            Fragment fragment = new Fragment();
            fragment.builder = this;
            fragment.setCancelable(cancelable);
            fragment.show(activity.getSupportFragmentManager(), "CircleDialog");
            return fragment;
        }
    }

    public static class Fragment extends DialogFragment {
        Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getActivity();
            Dialog dialog = new Dialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (builder.title != null) {
                TextView title = new TextView(context);
                title.setText(builder.title);
                root.addView(title);
            }
            if (builder.text != null) {
                TextView text = new TextView(context);
                text.setText(builder.text);
                if (builder.textColor != null) {
                    text.setTextColor(builder.textColor);
                }
                root.addView(text);
            }
            final EditText input = new EditText(context);
            if (builder.hasInput) {
                input.setText(builder.inputText);
                input.setHint(builder.inputHint);
                if (builder.inputHeight > 0) {
                    input.setMinHeight(builder.inputHeight);
                }
                root.addView(input);
                if (builder.showKeyboard) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
            LinearLayout buttons = new LinearLayout(context);
            if (builder.negative != null) {
                addButton(buttons, builder.negative, v -> {
                    dismiss();
                    if (builder.negativeListener != null) {
                        builder.negativeListener.onClick(v);
                    }
                });
            }
            if (builder.positive != null) {
                addButton(buttons, builder.positive, v -> {
                    if (builder.inputListener != null) {
                        builder.inputListener.onClick(input.getText().toString(), v);
                        return;
                    }
                    dismiss();
                    if (builder.positiveListener != null) {
                        builder.positiveListener.onClick(v);
                    }
                });
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private static void addButton(LinearLayout row, CharSequence label, View.OnClickListener listener) {
            Button button = new Button(row.getContext());
            button.setText(label);
            button.setOnClickListener(listener);
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
