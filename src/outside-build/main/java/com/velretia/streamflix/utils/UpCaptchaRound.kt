/*
 * Sends one round of the user's image-captcha selection and turns the server's answer into a
 * single dialog update. Network calls run in the caller's coroutine context, and every UI step is
 * wrapped in withContext(Dispatchers.Main) and followed by a return. A response is checked in a
 * fixed order: rate-limit page first, then a success link, then another challenge round. If none
 * of these match, the target page is fetched again and the same checks run on it before a fresh
 * challenge is shown. The Ref.ObjectRef parameters are mutable holders for the current target URL,
 * challenge and first focusable cell, shared with the helpers this function calls.
 */
package com.velretia.streamflix.utils

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Every path ends in exactly one helper call followed by a return. The showNextCaptchaRound and
 * showSecondaryCaptcha calls are not passed the dialog or the continuation, unlike the skip,
 * success and retry helpers.
 */
private suspend fun upCaptchaRound(
    currentTargetUrl: Ref.ObjectRef<String>,
    currentChallenge: Ref.ObjectRef<UprotResolver.UpCaptchaChallenge>,
    selectedIndices: Set<String>,
    uprotId: String,
    apiType: String,
    dialog: AlertDialog,
    continuation: CancellableContinuation<String?>,
    progressBar: ProgressBar,
    verifyButton: Button,
    cancelButton: Button,
    instructionText: TextView,
    activity: Activity,
    errorText: TextView,
    firstFocusableCell: Ref.ObjectRef<View?>,
    gridContainer: LinearLayout,
    density: Float,
    verifyBtnId: Int,
    headerBanner: LinearLayout,
    description: TextView,
    buttonLayout: LinearLayout
) {
    // The selection goes out under the current challenge's payloadParamName, along with that
    // challenge's extraInputs. The list order is whatever order the set iterates in.
    val responseHtml = UprotResolver.submitUpCaptcha(
        currentTargetUrl.element,
        currentChallenge.element.payloadParamName,
        selectedIndices.toList(),
        currentChallenge.element.extraInputs
    )
    // The rate-limit check runs before anything else, so a limit page is never searched for a
    // success link or parsed as a challenge.
    if (UprotResolver.isRateLimited(responseHtml)) {
        Log.w("UprotResolver", "Maxstream rate limit exceeded after UPCaptcha submit! Skipping Maxstream.")

        withContext(Dispatchers.Main) {
            skipMaxstreamAfterSubmit(dialog, continuation)
        }
        return
    }
    val successLink = UprotResolver.extractUprotsSuccessLink(responseHtml)

    // Both null and blank links count as no success, which sends control on to the next-round
    // check.
    if (!successLink.isNullOrBlank()) {
        // The extracted link is resolved against the page it came from, which is the same target
        // URL that was submitted to.
        val absoluteSuccessUrl = UprotResolver.resolveRelativeUrl(currentTargetUrl.element, successLink)
        Log.i("UprotResolver", "UPCaptcha verified! Discovered success link: $absoluteSuccessUrl")

        // uprotId and apiType are used only here and in the matching reload branch, where they are
        // passed through to the Maxstream resolution.
        val maxstreamResult = UprotResolver.resolveMaxstreamLink(absoluteSuccessUrl, currentTargetUrl.element, uprotId, apiType)
        when (maxstreamResult) {
            is UprotResolver.MaxstreamResolveResult.Success -> {
                withContext(Dispatchers.Main) {
                    showMaxstreamSuccess(dialog, continuation, maxstreamResult)
                }
                return
            }
            is UprotResolver.MaxstreamResolveResult.NeedsCaptcha -> {
                // A secondary challenge reuses the same dialog widgets. It is given
                // currentTargetUrl, which the next-round branch below is not.
                Log.i("UprotResolver", "Secondary UPCaptcha challenge required on ${maxstreamResult.pageUrl}")
                withContext(Dispatchers.Main) {
                    showSecondaryCaptcha(
                        progressBar, verifyButton, cancelButton, selectedIndices, currentChallenge, maxstreamResult,
                        currentTargetUrl, instructionText, activity, errorText, firstFocusableCell,
                        gridContainer, density, verifyBtnId
                    )
                }
                return
            }
            is UprotResolver.MaxstreamResolveResult.RateLimited -> {
                Log.w("UprotResolver", "Maxstream access limit exceeded for the past hour. Skipping Maxstream.")
                withContext(Dispatchers.Main) {
                    skipMaxstreamRateLimitedHour(dialog, continuation)
                }
                return
            }
            is UprotResolver.MaxstreamResolveResult.Failed -> {
                Log.w("UprotResolver", "Failed to resolve Maxstream link from $absoluteSuccessUrl")
                withContext(Dispatchers.Main) {
                    skipMaxstreamFailed(dialog, continuation)
                }
                return
            }
        }
    }

    // Check if the response holds another round of challenges
    val nextChallenge = UprotResolver.parseCaptchaPage(responseHtml)
    // A parsed page with zero cells is treated the same as no challenge at all, so it falls
    // through to the reload path instead of showing an empty grid.
    if (nextChallenge != null && nextChallenge.cells.isNotEmpty()) {
        Log.i("UprotResolver", "UPCaptcha next round challenge received (keyword: '${nextChallenge.keyword}')")
        withContext(Dispatchers.Main) {
            showNextCaptchaRound(
                progressBar, verifyButton, cancelButton, selectedIndices, currentChallenge, nextChallenge,
                instructionText, activity, errorText, gridContainer, firstFocusableCell, density, verifyBtnId
            )
        }
        return
    }

    // Verification failed or wrong images selected, retry!
    Log.w("UprotResolver", "UPCaptcha verification failed or wrong images selected. Reloading challenge...")
    // The target URL is fetched again, rather than reusing the submit response, to get a fresh
    // page after a rejected selection.
    val retryHtml = UprotResolver.fetchPage(currentTargetUrl.element)
    // The reload gets its own rate-limit check, because a limit page can appear on this fetch even
    // when the submit response was clean.
    if (UprotResolver.isRateLimited(retryHtml)) {
        Log.w("UprotResolver", "Maxstream rate limit exceeded when reloading challenge!")
        withContext(Dispatchers.Main) {
            skipMaxstreamOnReload(dialog, continuation)
        }
        return
    }
    val retrySuccessLink = UprotResolver.extractUprotsSuccessLink(retryHtml)

    // The reloaded page may already carry a success link. It is handled like the submit path, but
    // with the AfterReload and OnReload helpers.
    if (!retrySuccessLink.isNullOrBlank()) {
        val absoluteSuccessUrl = UprotResolver.resolveRelativeUrl(currentTargetUrl.element, retrySuccessLink)
        Log.i("UprotResolver", "UPCaptcha discovered success link on fresh reload: $absoluteSuccessUrl")
        val maxstreamResult = UprotResolver.resolveMaxstreamLink(absoluteSuccessUrl, currentTargetUrl.element, uprotId, apiType)
        when (maxstreamResult) {
            is UprotResolver.MaxstreamResolveResult.Success -> {
                withContext(Dispatchers.Main) {
                    showMaxstreamSuccessAfterReload(dialog, continuation, maxstreamResult)
                }
                return
            }
            is UprotResolver.MaxstreamResolveResult.NeedsCaptcha -> {
                withContext(Dispatchers.Main) {
                    showSecondaryCaptcha(
                        progressBar, verifyButton, cancelButton, selectedIndices, currentChallenge, maxstreamResult,
                        currentTargetUrl, instructionText, activity, errorText, firstFocusableCell,
                        gridContainer, density, verifyBtnId
                    )
                }
                return
            }
            is UprotResolver.MaxstreamResolveResult.RateLimited -> {
                Log.w("UprotResolver", "Maxstream access limit exceeded for the past hour. Skipping Maxstream.")
                withContext(Dispatchers.Main) {
                    skipMaxstreamRateLimitedHourOnReload(dialog, continuation)
                }
                return
            }
            is UprotResolver.MaxstreamResolveResult.Failed -> {
                Log.w("UprotResolver", "Failed to resolve Maxstream link from $absoluteSuccessUrl")
                withContext(Dispatchers.Main) {
                    skipMaxstreamFailedOnReload(dialog, continuation)
                }
                return
            }
        }
    }

    // newChallenge may be null or have no cells here; it is handed to retryCaptchaChallenge
    // unchecked.
    val newChallenge = UprotResolver.parseCaptchaPage(retryHtml)
    withContext(Dispatchers.Main) {
        // This is the only helper that receives headerBanner, description and buttonLayout, as
        // well as the dialog and continuation together with a new challenge.
        retryCaptchaChallenge(
            progressBar, cancelButton, selectedIndices, newChallenge, verifyButton, currentChallenge,
            instructionText, activity, errorText, firstFocusableCell, headerBanner, description,
            gridContainer, density, buttonLayout, verifyBtnId, dialog, continuation
        )
    }
}
