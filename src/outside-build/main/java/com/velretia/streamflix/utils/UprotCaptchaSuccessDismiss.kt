/*
 * Closes the captcha dialog and, if the continuation is still active, resumes it with the final
 * embed URL from a successful resolve.
 */
package com.velretia.streamflix.utils

import android.app.AlertDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UprotCaptchaSuccessDismiss(
    private val dialog: AlertDialog,
    private val continuation: CancellableContinuation<String?>,
    private val resolveResult: UprotResolver.MaxstreamResolveResult
) {
    fun run() {
        if (dialog.isShowing) dialog.dismiss()
        // The cast throws if resolveResult is not Success.
        if (continuation.isActive) continuation.resume((resolveResult as UprotResolver.MaxstreamResolveResult.Success).finalEmbedUrl)
    }
}
