/*
 * Opens the numeric keyboard when the attached view gets a key-down of D-pad center, Enter or
 * numpad Enter, and consumes that event.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class NumericKeyboardKeyListener(
    private val input: EditText,
    private val isTv: Boolean,
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
    private val activity: Activity,
    private val lastForceToggleAtMs: Ref.LongRef,
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
            showNumericKeyboard(isTv, alertDialog, activity, lastForceToggleAtMs, input)
            return true
        }
        // Key-up events and every other key return false, so the view's normal handling, including
        // D-pad focus moves, still runs.
        return false
    }
}
