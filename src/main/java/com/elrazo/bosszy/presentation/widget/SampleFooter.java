package com.elrazo.bosszy.presentation.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import static com.elrazo.bosszy.presentation.utils.view.ContextExtKt.dpToPx;

/**
 * Footer row under a short ranking list that leads to the full list ("查看更多").
 */
public class SampleFooter extends TextView {

    public SampleFooter(Context context) {
        super(context);
        setText("查看更多");
        setGravity(Gravity.CENTER);
        int padding = dpToPx(12, context);
        setPadding(padding, padding, padding, padding);
    }
}
