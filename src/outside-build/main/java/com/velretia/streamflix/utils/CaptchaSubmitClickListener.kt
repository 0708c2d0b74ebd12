package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.velretia.streamflix.R
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Submits the captcha code entered by the user to safego and handles the result.
 *
 * If the response contains a target link, follows it to the final video URL, dismisses
 * the dialog and resumes [continuation] with the URL. Otherwise shows an error message
 * and refreshes the captcha image for another attempt.
 *
 * @param input           The [EditText] containing the captcha code.
 * @param errorText       The [TextView] used to display validation and error messages.
 * @param activity        The [Activity] context, used for string resources.
 * @param positiveBtn     The positive [Button] of the dialog, disabled
 *   during submission to prevent double-taps.
 * @param loadingBar      The [ProgressBar] shown while the request is in flight.
 * @param safegoUrl       The safego page URL the captcha is submitted to.
 * @param alertDialog     A [Ref.ObjectRef] wrapping the [android.app.AlertDialog], used to
 *   dismiss it on success.
 * @param continuation    The suspend continuation to resume with the final video URL on success.
 * @param imageView       The [ImageView] inside the dialog that displays the captcha image.
 */
class CaptchaSubmitClickListener(
    private val input: EditText,
    private val errorText: TextView,
    private val activity: Activity,
    private val positiveBtn: Button,
    private val loadingBar: ProgressBar,
    private val safegoUrl: String,
    private val alertDialog: Ref.ObjectRef<AlertDialog?>,
    private val continuation: CancellableContinuation<String?>,
    private val imageView: ImageView,
) : View.OnClickListener {

    /**
     * Null text becomes an empty string after trimming, so a missing or whitespace-only code is
     * rejected without sending any request.
     */
    override fun onClick(v: View?) {
        val enteredCode = input.text?.toString()?.trim().orEmpty()

        if (enteredCode.isBlank()) {
            errorText.text = activity.getString(R.string.safego_error_empty_code)
            errorText.visibility = View.VISIBLE
            return
        }

        // Disable button and show loading state
        positiveBtn.isEnabled = false
        loadingBar.visibility = View.VISIBLE
        errorText.visibility = View.GONE

        // The request runs on IO, and every view or continuation access switches back to Main,
        // because views may only be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val responseHtml = SafegoResolver.submitCaptcha(safegoUrl, enteredCode)

            // Check if resolution succeeded
            val directLink = SafegoResolver.extractTargetLink(responseHtml)
            // A response without a target link is treated as a wrong code.
            if (!directLink.isNullOrBlank()) {
                val finalUrl = SafegoResolver.followFinalRedirect(directLink, safegoUrl)
                withContext(Dispatchers.Main) {
                    alertDialog.element?.dismiss()
                    // The user may have cancelled while the request ran. Resuming twice throws, so
                    // the guard drops the late result. A null finalUrl resumes with null, just as
                    // a cancel does.
                    if (continuation.isActive) continuation.resume(finalUrl)
                }
                return@launch
            }

            // Captcha wrong — extract new image and show error
            val newBase64 = SafegoResolver.BASE64_IMAGE_REGEX.find(responseHtml)
                ?.groupValues?.getOrNull(1)

            // Undoes the loading state set before the request so the user can try again with a
            // cleared field.
            withContext(Dispatchers.Main) {
                positiveBtn.isEnabled = true
                loadingBar.visibility = View.GONE
                input.text?.clear()
                errorText.text = activity.getString(R.string.safego_error_wrong_code)
                errorText.visibility = View.VISIBLE

                // Load new captcha image
                if (!newBase64.isNullOrBlank()) {
                    SafegoResolver.decodeAndSetImage(imageView, newBase64)
                }
                input.requestFocus()
            }
        }
    }
}
