/*
 * Handles presses of the captcha verify button. An empty selection only shows an error. Otherwise
 * the dialog is locked and verifyCaptchaSelection runs on an IO coroutine with every view it may
 * update. The Ref.ObjectRef holders let it read the challenge and URL that later rounds write, not
 * the values present at construction.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.velretia.streamflix.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CaptchaVerifyClickListener(
    private val selectedIndices: Set<String>,
    private val errorText: TextView,
    private val activity: Activity,
    private val verifyButton: Button,
    private val cancelButton: Button,
    private val progressBar: ProgressBar,
    private val currentTargetUrl: Ref.ObjectRef<String?>,
    private val currentChallenge: Ref.ObjectRef<UprotResolver.UpCaptchaChallenge?>,
    private val uprotId: String,
    private val apiType: String,
    private val dialog: AlertDialog,
    private val continuation: CancellableContinuation<String?>,
    private val instructionText: TextView,
    private val firstFocusableCell: Ref.ObjectRef<View?>,
    private val gridContainer: LinearLayout,
    private val density: Float,
    private val verifyBtnId: Int,
    private val headerBanner: LinearLayout,
    private val description: TextView,
    private val buttonLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing is sent when no cell is picked, and the buttons stay enabled so the user can
        // select and retry.
        if (selectedIndices.isEmpty()) {
            errorText.text = activity.getString(R.string.uprot_dialog_error_empty)
            errorText.visibility = View.VISIBLE
            return
        }
        // Locking both buttons before launching keeps repeated presses from starting overlapping
        // verifications.
        verifyButton.isEnabled = false
        cancelButton.isEnabled = false
        progressBar.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        // The scope is built per click with no parent job, so closing the dialog does not cancel
        // this work.
        CoroutineScope(Dispatchers.IO).launch {
            verifyCaptchaSelection(currentTargetUrl, currentChallenge, selectedIndices, uprotId, apiType, dialog, continuation, progressBar, verifyButton, cancelButton, instructionText, activity, errorText, firstFocusableCell, gridContainer, density, verifyBtnId, headerBanner, description, buttonLayout)
        }
    }
}
