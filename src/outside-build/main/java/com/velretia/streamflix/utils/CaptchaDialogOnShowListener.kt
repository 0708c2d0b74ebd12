/*
 * Finishes setting up the captcha dialog once it is on screen. AlertDialog buttons exist only
 * after show, which is why D-pad focus links and the submit handler are attached here. A click
 * listener set directly on the OK button replaces AlertDialog's own handler, which would otherwise
 * dismiss the dialog. After that the window is sized. On TV the input is focused and the numeric
 * keyboard is opened at most once, after the dialog window gains focus.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class CaptchaDialogOnShowListener(
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
    private val input: EditText,
    private val isTv: Boolean,
    private val errorText: TextView,
    private val activity: Activity,
    private val loadingBar: ProgressBar?,
    private val safegoUrl: String,
    private val continuation: CancellableContinuation<String>,
    private val imageView: ImageView,
    private val density: Float,
    private val screenWidthDp: Int,
    private val hasAutoOpenedKeyboard: Ref.BooleanRef,
    private val lastForceToggleAtMs: Ref.LongRef,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = alertDialog.element
        val okButton = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        val cancelButton = dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
        // Down from the input reaches OK, and up from either button returns to the input.
        input.nextFocusDownId = okButton?.id ?: View.NO_ID
        okButton?.nextFocusUpId = input.id
        cancelButton?.nextFocusUpId = input.id

        // --- Gestione Pulsante OK ---
        okButton?.setOnClickListener(
            CaptchaSubmitClickListener(
                input = input,
                errorText = errorText,
                activity = activity,
                okButton = okButton,
                loadingBar = loadingBar,
                safegoUrl = safegoUrl,
                alertDialog = alertDialog,
                continuation = continuation,
                imageView = imageView
            )
        )

        configureDialogWindow(isTv, density, screenWidthDp, alertDialog.element)

        if (isTv) {
            input.requestFocus()
            fun autoOpen() {
                // The shared flag keeps the automatic open to a single time, even if focus is
                // gained repeatedly.
                if (hasAutoOpenedKeyboard.element) return
                hasAutoOpenedKeyboard.element = true
                // The open is posted on the input's handler with a 120 ms delay rather than run
                // inline.
                input.postDelayed({
                    showNumericKeyboard(isTv, alertDialog, activity, lastForceToggleAtMs, input)
                }, 120)
            }

            // Wait for the dialog window to gain focus before opening the keyboard
            val decorView = alertDialog.element?.window?.decorView
            // With no decor view, or focus already held, the keyboard opens at once. Otherwise
            // opening waits for the first focus gain.
            if (decorView != null && !decorView.hasWindowFocus()) {
                val observer = decorView.viewTreeObserver
                observer.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            // The listener removes itself so later focus gains do not retrigger.
                            // isAlive is checked because a dead ViewTreeObserver throws on
                            // removal.
                            if (observer.isAlive) observer.removeOnWindowFocusChangeListener(this)
                            autoOpen()
                        }
                    }
                })
            } else {
                autoOpen()
            }
        }
    }
}
