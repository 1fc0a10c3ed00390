/*
 * Stand-in for com.xw.repo XEditText (not served by any registry): an EditText whose "Ex" text
 * leaves out the space separators.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextEx() {
        return getText().toString().replace(" ", "");
    }

    public void setTextEx(CharSequence text) {
        setText(text);
    }
}
