/*
 * Stand-in for com.allen.library SuperTextView (not served by any registry): a row of three texts,
 * left, centre and right. The left text may also come from android:text in a layout.
 * Only the setters the app calls: a (left), b (centre), c (right), d (right-hand value).
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = addText(1f, Gravity.START);
        centerView = addText(0f, Gravity.CENTER);
        rightView = addText(1f, Gravity.END);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(a.getText(0));
        a.recycle();
    }

    private TextView addText(float weight, int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public SuperTextView a(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView b(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public SuperTextView c(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    /** The right-hand value, as c. */
    public SuperTextView d(CharSequence text) {
        return c(text);
    }
}
