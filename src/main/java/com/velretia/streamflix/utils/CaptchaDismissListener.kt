package com.velretia.streamflix.utils

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with null when the dialog button is pressed,
 * aborting the safego resolution chain.
 *
 * @param continuation The suspend continuation to resume with null on dismiss.
 */
class CaptchaDismissListener(
    private val continuation: CancellableContinuation<String?>,
) : DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // A submit or cancel may already have resumed the continuation. A second resume throws.
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissed without a result: resume with no URL
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
