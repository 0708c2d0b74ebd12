/*
 * Dismisses the captcha dialog if it is still showing, then resumes the waiting coroutine with
 * null only while that continuation is active.
 */
package com.velretia.streamflix.utils

import android.app.AlertDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UprotCaptchaDismissNullFirst(
    private val dialog: AlertDialog,
    private val continuation: CancellableContinuation<String?>
) {
    fun run() {
        if (dialog.isShowing) dialog.dismiss()
        if (continuation.isActive) continuation.resume(null)
    }
}
