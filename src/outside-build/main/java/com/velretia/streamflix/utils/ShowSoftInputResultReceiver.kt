/*
 * Receives the outcome of a show-soft-input request. On TV only, it forces a toggle of the input
 * method when the request came back as hidden and unchanged while isImeCurrentlyVisible reports
 * false. The shared lastForceToggleAtMs throttles these forced toggles.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Ref

internal class ShowSoftInputResultReceiver(
    private val isTv: Boolean,
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
    private val lastForceToggleAtMs: Ref.LongRef,
    private val imm: InputMethodManager,
    private val activity: Activity,
    handler: Handler
) : ResultReceiver(handler) {
    @Suppress("DEPRECATION")
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        Log.d("SafegoResolver", "showSoftInput resultCode=$resultCode, isTv=$isTv, imeVisible=${isImeCurrentlyVisible(alertDialog, activity)}")
        // Results that arrive once the dialog is gone or no longer showing are ignored.
        if (alertDialog.element?.isShowing != true) return
        val isUnknownBecauseNotFocused = resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN &&
            !isImeCurrentlyVisible(alertDialog, activity)
        if (isTv && isUnknownBecauseNotFocused) {
            val now = System.currentTimeMillis()
            // The toggle fires at most once per 800 ms; for example, a result at 10 000 ms after a
            // toggle at 9 500 ms is skipped.
            if (now - lastForceToggleAtMs.element > 800) {
                lastForceToggleAtMs.element = now
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }
}
