/*
 * Opens the numeric keyboard for the captcha input on every click of the attached view, passing
 * along the shared dialog reference and the forced-toggle timestamp.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class NumericKeyboardClickListener(
    private val input: EditText,
    private val isTv: Boolean,
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
    private val activity: Activity,
    private val lastForceToggleAtMs: Ref.LongRef,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        showNumericKeyboard(isTv, alertDialog, activity, lastForceToggleAtMs, input)
    }
}
