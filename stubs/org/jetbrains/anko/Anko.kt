/*
 * Stand-in for the Anko helpers the app calls (org.jetbrains.anko, not served by any registry):
 * toast, and a yes/no alert built with yesButton/noButton.
 */
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

class AlertBuilder(context: Context) {
    internal val builder = AlertDialog.Builder(context)

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(title: CharSequence, message: CharSequence, init: AlertBuilder.() -> Unit): AlertBuilder =
        AlertBuilder(this).apply {
            builder.setTitle(title).setMessage(message)
            init()
        }

fun AlertBuilder.yesButton(handler: (DialogInterface) -> Unit) {
    builder.setPositiveButton(android.R.string.yes) { dialog, _ -> handler(dialog) }
}

fun AlertBuilder.noButton(handler: (DialogInterface) -> Unit) {
    builder.setNegativeButton(android.R.string.no) { dialog, _ -> handler(dialog) }
}
