/*
 * Shows a fresh captcha in the dialog when the resolver reports that one is needed. It stores the
 * challenge and its page URL in the shared holders and resets the busy state and selection. It
 * then sets the instruction, hides any old error, builds the grid and focuses its first cell.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

class UprotCaptchaNeedsCaptchaUpdate(
    private val progressBar: ProgressBar,
    private val verifyButton: Button,
    private val cancelButton: Button,
    private val selectedIndices: MutableSet<String>,
    private val currentChallenge: Ref.ObjectRef<UprotResolver.UpCaptchaChallenge?>,
    private val resolveResult: UprotResolver.MaxstreamResolveResult,
    private val currentTargetUrl: Ref.ObjectRef<String?>,
    private val instructionText: TextView,
    private val activity: Activity,
    private val errorText: TextView,
    private val firstFocusableCell: Ref.ObjectRef<View?>,
    private val gridContainer: LinearLayout,
    private val density: Float,
    private val verifyBtnId: Int
) {
    fun run(): Boolean? {
        progressBar.visibility = View.GONE
        verifyButton.isEnabled = true
        cancelButton.isEnabled = true
        selectedIndices.clear()
        // The cast throws if resolveResult is not NeedsCaptcha; after it the property is
        // smart-cast, so the next lines read pageUrl and challenge directly.
        currentChallenge.element = (resolveResult as UprotResolver.MaxstreamResolveResult.NeedsCaptcha).challenge
        currentTargetUrl.element = resolveResult.pageUrl
        instructionText.text = if (resolveResult.challenge.keyword.isNotBlank()) {
            activity.getString(com.velretia.streamflix.R.string.uprot_dialog_instruction, resolveResult.challenge.keyword.uppercase())
        } else {
            activity.getString(com.velretia.streamflix.R.string.uprot_dialog_instruction_default)
        }
        errorText.visibility = View.GONE
        buildCaptchaGrid(
            gridContainer, 
            firstFocusableCell,
            density,
            activity,
            verifyBtnId,
            selectedIndices,
            errorText,
            resolveResult.challenge
        )
        // Gives null when no focusable cell was recorded, otherwise whether that cell took focus.
        return firstFocusableCell.element?.requestFocus()
    }
}
