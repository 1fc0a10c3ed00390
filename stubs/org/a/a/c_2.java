/*
 * Stand-in for Anko's progress-dialog helpers, under the name the app calls them by (org.a.a.c_2;
 * Anko is not served by any registry). Both build an indeterminate ProgressDialog; b also runs an
 * optional init block on it.
 */
package org.a.a;

import android.app.ProgressDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 {

    private c_2() {
    }

    public static ProgressDialog a(Context context, CharSequence message, CharSequence title) {
        return b(context, message, title, null);
    }

    public static ProgressDialog b(Context context, CharSequence message, CharSequence title,
                                   Function1<? super ProgressDialog, Unit> init) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setTitle(title);
        if (init != null) {
            init.invoke(dialog);
        }
        return dialog;
    }
}
