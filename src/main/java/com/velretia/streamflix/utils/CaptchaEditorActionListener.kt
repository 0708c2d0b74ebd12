package com.velretia.streamflix.utils

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Triggers a click on the positive button of [alertDialog] when the keyboard
 * "Done" action (IME_ACTION_DONE) is fired on the captcha input field.
 *
 * @param alertDialog A [Ref.ObjectRef] whose element holds the [android.app.AlertDialog].
 */
class CaptchaEditorActionListener(
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // If the dialog element is still null, Done clicks nothing but is still consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            alertDialog.element?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            return true
        }
        // Other actions return false, so the default editor handling still applies.
        return false
    }
}
