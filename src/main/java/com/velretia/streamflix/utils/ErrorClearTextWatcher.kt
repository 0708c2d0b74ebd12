/*
 * Hides the error label on the first text change after an error was shown, so the message clears
 * as soon as the user edits. The before and after callbacks do nothing.
 */
package com.velretia.streamflix.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

internal class ErrorClearTextWatcher(
    private val errorText: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (errorText.visibility == View.VISIBLE) {
            errorText.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
