/*
 * Closes the dialog if it is showing and resumes the caller with the final embed URL. The cast
 * throws unless the result is Success, and an inactive continuation is left alone.
 */
package com.velretia.streamflix.utils

import android.app.AlertDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal fun UprotResolver.dismissAndResumeWithUrl(
    dialog: AlertDialog,
    continuation: CancellableContinuation<String?>,
    resolveResult: UprotResolver.MaxstreamResolveResult
) {
    if (dialog.isShowing) {
        dialog.dismiss()
    }
    if (continuation.isActive) {
        continuation.resume((resolveResult as UprotResolver.MaxstreamResolveResult.Success).finalEmbedUrl)
    }
}
