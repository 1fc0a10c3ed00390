/*
 * Holds one comment's text, author and like count, with its date rendered once into a display
 * string.
 */
package com.elrazo.bosszy.domain.entity

import android.text.Spanned

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Comment(val commentText: Spanned?, val user: User?, val likeCount: Int, private val date: Date?) {

    private fun format(format: String): String = SimpleDateFormat(format, Locale.ENGLISH).format(date)

    /**
     * Computed once at construction in the default time zone; for example, 5 March at 14:30 gives
     * "05 Mar 14:30", and a null date gives emptyString.
     */
    val commentDate: String = if (date == null) "" else format("dd") + " " + format("MMM") + " " + format("HH:mm")
}
