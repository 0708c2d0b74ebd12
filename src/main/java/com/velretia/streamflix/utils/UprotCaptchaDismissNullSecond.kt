/*
 * Closes the captcha dialog when shown and gives the suspended caller a null result, skipping the
 * resume once the continuation is no longer active.
 */
package com.velretia.streamflix.utils

import android.app.AlertDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UprotCaptchaDismissNullSecond(
    private val dialog: AlertDialog,
    private val continuation: CancellableContinuation<String?>
) {
    fun run() {
        if (dialog.isShowing) dialog.dismiss()
        if (continuation.isActive) continuation.resume(null)
    }
}
