package com.velretia.streamflix.utils

/**
 * Resolves the final video URL from an immediate link.
 *
 * Delegates to [SafegoResolver.followFinalRedirect].
 *
 * Usage:
 * ```kotlin
 * val videoUrl = ResolveFinalUrl(immediateLink, safegoUrl).invoke()
 * ```
 *
 * @param immediateLink The immediate link extracted from the safego page.
 * @param safegoUrl     The original safego URL.
 */
class ResolveFinalUrl(
    private val immediateLink: String,
    private val safegoUrl: String,
) {
    /**
     * Follows the redirect from [immediateLink] and returns the final video URL.
     */
    suspend operator fun invoke(): String? =
        SafegoResolver.followFinalRedirect(immediateLink, safegoUrl)
}
