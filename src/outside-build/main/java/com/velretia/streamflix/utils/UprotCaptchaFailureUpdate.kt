/*
 * Updates the open captcha dialog after a failed verification and picks one of two outcomes from
 * the challenge it is given. A replacement challenge with cells becomes the current one, and the
 * grid is rebuilt for it under a wrong-answer message. Otherwise the dialog shrinks to a styled
 * error card with one OK button, and closing is posted to the main looper 2500 ms later with the
 * same dialog and continuation. The views, the selection set and the Ref holders are shared with
 * the dialog's other handlers, so every change here is visible to them.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class UprotCaptchaFailureUpdate(
    private val progressBar: ProgressBar,
    private val cancelButton: Button,
    private val selectedIndices: MutableSet<String>,
    private val newChallenge: UprotResolver.UpCaptchaChallenge?,
    private val verifyButton: Button,
    private val currentChallenge: Ref.ObjectRef<UprotResolver.UpCaptchaChallenge?>,
    private val instructionText: TextView,
    private val activity: Activity,
    private val errorText: TextView,
    private val firstFocusableCell: Ref.ObjectRef<View?>,
    private val headerBanner: LinearLayout,
    private val description: TextView,
    private val gridContainer: LinearLayout,
    private val density: Float,
    private val buttonLayout: LinearLayout,
    private val verifyBtnId: Int,
    private val dialog: AlertDialog,
    private val continuation: CancellableContinuation<String?>
) {
    suspend fun run() {
        // Both branches first leave the busy state: the spinner is hidden and cancel works again.
        progressBar.visibility = View.GONE
        cancelButton.isEnabled = true
        // Indices picked for the failed challenge must not carry over into the next grid or a
        // later verify.
        selectedIndices.clear()
        val newChallenge = newChallenge
        // A null challenge and one with no cells are handled alike, as nothing left to solve.
        if (newChallenge != null && newChallenge.cells.isNotEmpty()) {
            verifyButton.isEnabled = true
            // Writing into the shared holder makes code that reads currentChallenge afterwards
            // work on this challenge instead of the failed one.
            currentChallenge.element = newChallenge
            // A keyword such as "car" appears uppercased as "CAR" in the instruction, and a blank
            // keyword falls back to the default text.
            instructionText.text = if (newChallenge.keyword.isNotBlank()) {
                activity.getString(com.velretia.streamflix.R.string.uprot_dialog_instruction, newChallenge.keyword.uppercase())
            } else {
                activity.getString(com.velretia.streamflix.R.string.uprot_dialog_instruction_default)
            }
            // The error line stays visible above the new grid so the user knows the last answer
            // was wrong.
            errorText.text = activity.getString(com.velretia.streamflix.R.string.uprot_dialog_error_wrong)
            errorText.visibility = View.VISIBLE
            buildCaptchaGrid(
                gridContainer, 
                firstFocusableCell,
                density,
                activity,
                verifyBtnId,
                selectedIndices,
                errorText,
                newChallenge
            )
            // When no focusable cell was recorded the safe call does nothing and focus stays where
            // it was.
            firstFocusableCell.element?.requestFocus()
        } else {
            Log.w("UprotResolver", "UPCaptcha: Verification failed and link was not found. Showing error and closing dialog.")
            // Everything except the error and the button row is hidden, since there is no
            // challenge left to answer.
            headerBanner.visibility = View.GONE
            description.visibility = View.GONE
            gridContainer.visibility = View.GONE
            verifyButton.visibility = View.GONE
            progressBar.visibility = View.GONE
            
            errorText.textSize = 13.5f
            // Sizes scale with density; at 2.0 the stroke is 3 px, the corners 16 px and the
            // padding 32 by 28 px, and fractions truncate, so 1.5 gives a 2 px stroke.
            val errorBg = GradientDrawable().apply { 
                setColor(Color.parseColor("#2d1616"))
                setStroke((1.5f * density).toInt(), Color.parseColor("#FF5252")) 
                cornerRadius = 8 * density 
            }
            errorText.background = errorBg
            errorText.setPadding((16 * density).toInt(), (14 * density).toInt(), (16 * density).toInt(), (14 * density).toInt())
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, (12 * density).toInt(), 0, (16 * density).toInt())
            errorText.layoutParams = lp
            errorText.text = activity.getString(com.velretia.streamflix.R.string.uprot_dialog_error_link_not_found)
            errorText.visibility = View.VISIBLE
            
            // With verify hidden, the remaining cancel button is centred, relabelled OK and
            // focused.
            buttonLayout.gravity = Gravity.CENTER
            
            cancelButton.isEnabled = true
            cancelButton.text = activity.getString(android.R.string.ok)
            cancelButton.requestFocus()
            
            // Leave the error visible briefly, then close the dialog
            Handler(Looper.getMainLooper()).postDelayed(UprotCaptchaDelayedDismiss(dialog, continuation), 2500L)
        }
    }
}
