package com.velretia.streamflix.utils

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with null when the captcha dialog is cancelled.
 *
 * @param continuation The suspend continuation to resume with null on cancel.
 */
class CaptchaCancelListener(
    private val continuation: CancellableContinuation<String?>,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        // Dismiss and cancel can both fire. The guard stops a second resume from throwing.
        if (continuation.isActive) continuation.resume(null)
    }
}
