/*
 * Resets the captcha dialog for a new challenge round: it hides the spinner, re-enables both
 * buttons, clears earlier selections, stores the challenge in the shared holder and rebuilds the
 * grid through buildGrid.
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

internal fun UprotResolver.renderCaptchaRound(
    progressBar: ProgressBar,
    verifyButton: Button,
    cancelButton: Button,
    selectedIndices: MutableSet<String>,
    currentChallenge: Ref.ObjectRef<UprotResolver.UpCaptchaChallenge?>,
    roundChallenge: UprotResolver.UpCaptchaChallenge,
    instructionText: TextView,
    activity: Activity,
    errorText: TextView,
    gridContainer: LinearLayout,
    firstFocusableCell: Ref.ObjectRef<View?>,
    density: Float,
    verifyBtnId: Int
) {
    progressBar.visibility = View.GONE
    verifyButton.isEnabled = true
    cancelButton.isEnabled = true
    // Clearing here keeps indices picked on the previous grid from being submitted against the new
    // one.
    selectedIndices.clear()
    currentChallenge.element = roundChallenge

    // A blank keyword uses the generic instruction; otherwise the keyword is shown uppercased, so
    // "cat" becomes "CAT".
    instructionText.text = if (roundChallenge.keyword.isNotBlank()) {
        activity.getString(R.string.uprot_dialog_instruction, roundChallenge.keyword.uppercase())
    } else {
        activity.getString(R.string.uprot_dialog_instruction_default)
    }
    errorText.visibility = View.GONE
    buildGrid(gridContainer, firstFocusableCell, density, activity, verifyBtnId, selectedIndices, errorText, roundChallenge)
}
