package com.velretia.streamflix.utils

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CaptchaCancelListener(
    private val continuation: CancellableContinuation<String?>
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // A cancelled dialog yields no URL
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
