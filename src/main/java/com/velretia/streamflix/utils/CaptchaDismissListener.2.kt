package com.velretia.streamflix.utils

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CaptchaDismissListener(
    private val continuation: CancellableContinuation<String?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Dismissed without a result: resume with no URL
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
