/*
 * Shows a challenge returned by a resolve attempt. The result is cast to NeedsCaptcha, its
 * challenge and page URL go into the shared holders, the controls are reset and buildGrid redraws
 * the cells.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.velretia.streamflix.R
import kotlin.jvm.internal.Ref

internal fun UprotResolver.renderNeedsCaptcha(
    progressBar: ProgressBar,
    verifyButton: Button,
    cancelButton: Button,
    selectedIndices: MutableSet<String>,
    currentChallenge: Ref.ObjectRef<UprotResolver.UpCaptchaChallenge?>,
    resolveResult: UprotResolver.MaxstreamResolveResult,
    currentTargetUrl: Ref.ObjectRef<String?>,
    instructionText: TextView,
    activity: Activity,
    errorText: TextView,
    firstFocusableCell: Ref.ObjectRef<View?>,
    gridContainer: LinearLayout,
    density: Float,
    verifyBtnId: Int
): Boolean? {
    progressBar.visibility = View.GONE
    verifyButton.isEnabled = true
    cancelButton.isEnabled = true
    selectedIndices.clear()
    // The cast throws for any other variant, and smart casting then lets the following lines read
    // challenge and pageUrl directly.
    currentChallenge.element = (resolveResult as UprotResolver.MaxstreamResolveResult.NeedsCaptcha).challenge
    currentTargetUrl.element = resolveResult.pageUrl

    instructionText.text = if (resolveResult.challenge.keyword.isNotBlank()) {
        activity.getString(R.string.uprot_dialog_instruction, resolveResult.challenge.keyword.uppercase())
    } else {
        activity.getString(R.string.uprot_dialog_instruction_default)
    }
    errorText.visibility = View.GONE

    buildGrid(gridContainer, firstFocusableCell, density, activity, verifyBtnId, selectedIndices, errorText, resolveResult.challenge)
    // Returns requestFocus on the first cell recorded by buildGrid, or null when no cell was
    // recorded.
    return firstFocusableCell.element?.requestFocus()
}
