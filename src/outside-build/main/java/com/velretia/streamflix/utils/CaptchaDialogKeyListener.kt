/*
 * Lets a remote or hardware keyboard drive the captcha dialog. Only key-down events are acted on.
 * Enter-type keys open the numeric keyboard while the input has focus, Back and Delete remove the
 * last character, and digit keys from the top row or the numpad are appended. The dialog reference
 * and the last forced-toggle timestamp are shared with the other keyboard helpers through Ref
 * holders.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class CaptchaDialogKeyListener(
    private val input: EditText,
    private val isTv: Boolean,
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
    private val activity: Activity,
    private val lastForceToggleAtMs: Ref.LongRef,
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Key-up events fall through unhandled, so each press acts only once here.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        when (keyCode) {
            KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (input.hasFocus()) {
                    showNumericKeyboard(isTv, alertDialog, activity, lastForceToggleAtMs, input)
                    return true
                }
                return false
            }
            KeyEvent.KEYCODE_BACK -> {
                val text = input.text?.toString().orEmpty()
                // Back removes a character only while text remains. On empty input, returning
                // false lets the dialog's default Back handling run.
                if (text.isNotEmpty()) {
                    input.setText(text.dropLast(1))
                    input.setSelection(input.text?.length ?: 0)
                    return true
                }
                return false
            }
            else -> {}
        }

        if (event.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            // The codes for 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7.
            val digit = (event.keyCode - KeyEvent.KEYCODE_0).toString()
            input.append(digit)
            input.requestFocus()
            return true
        }

        if (event.keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9) {
            val digit = (event.keyCode - KeyEvent.KEYCODE_NUMPAD_0).toString()
            input.append(digit)
            input.requestFocus()
            return true
        }

        if (event.keyCode == KeyEvent.KEYCODE_DEL) {
            val text = input.text?.toString().orEmpty()
            if (text.isNotEmpty()) {
                input.setText(text.dropLast(1))
                input.setSelection(input.text?.length ?: 0)
            }
            // Delete is consumed even when the input is already empty.
            return true
        }

        return false
    }
}
