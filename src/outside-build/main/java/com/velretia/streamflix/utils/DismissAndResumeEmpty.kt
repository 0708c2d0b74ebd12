/*
 * Closes the dialog if it is showing and resumes the caller with null; the isActive check skips a
 * finished or cancelled continuation.
 */
package com.velretia.streamflix.utils

import android.app.AlertDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal fun UprotResolver.dismissAndResumeEmpty(
    dialog: AlertDialog,
    continuation: CancellableContinuation<String?>
) {
    if (dialog.isShowing) {
        dialog.dismiss()
    }
    if (continuation.isActive) {
        continuation.resume(null)
    }
}
