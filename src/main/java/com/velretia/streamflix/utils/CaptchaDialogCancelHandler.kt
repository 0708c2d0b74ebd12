/*
 * Dismisses the dialog held in the shared reference whenever it is invoked with a throwable,
 * whatever that throwable is.
 */
package com.velretia.streamflix.utils

import android.app.AlertDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CaptchaDialogCancelHandler(
    private val scope: CoroutineScope,
    private val alertDialog: Ref.ObjectRef<AlertDialog?>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // runCatching swallows any exception from dismiss, and an empty reference skips the call.
        runCatching { alertDialog.element?.dismiss() }
    }
}
