package com.elrazo.bosszy.presentation.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay password boxes: a row of boxes, one dot per digit typed, fed by a hidden input. The listener
 * hears the password once every box is filled. init must run before use.
 */
public class PayPwdEditText extends FrameLayout {

    public interface OnTextFinishListener {
        void onTextFinish(String password);
    }

    private final EditText input;
    private final LinearLayout boxes;
    private OnTextFinishListener listener;
    private int count;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDots(s.length());
                if (s.length() == count && listener != null) {
                    listener.onTextFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param boxBackground background drawable of the row
     * @param count         number of digits
     * @param splitWidth    width in pixels of the line between two boxes
     * @param splitColor    colour resource of that line
     * @param dotColor      colour resource of the dots
     * @param dotSize       dot size in sp
     */
    public void init(int boxBackground, int count, float splitWidth, int splitColor, int dotColor, int dotSize) {
        this.count = count;
        boxes.removeAllViews();
        boxes.setBackgroundResource(boxBackground);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                View split = new View(getContext());
                split.setBackgroundColor(getResources().getColor(splitColor));
                boxes.addView(split, new LinearLayout.LayoutParams(Math.max(1, (int) splitWidth), LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(getResources().getColor(dotColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, dotSize);
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void showDots(int filled) {
        int box = 0;
        for (int i = 0; i < boxes.getChildCount(); i++) {
            View child = boxes.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(box++ < filled ? "●" : "");
            }
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    public void clear() {
        input.setText("");
    }
}
