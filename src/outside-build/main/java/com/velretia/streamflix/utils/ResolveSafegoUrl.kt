package com.velretia.streamflix.utils

/**
 * Extracts the safego URL for the given host page URL.
 *
 * Delegates to [SafegoResolver.extractSafegoUrl].
 *
 * Usage:
 * ```kotlin
 * val safegoUrl = ResolveSafegoUrl(inputUrl).invoke()
 * ```
 *
 * @param inputUrl The original host page URL to extract the safego URL from.
 */
class ResolveSafegoUrl(
    private val inputUrl: String,
) {
    /**
     * Returns the safego URL for [inputUrl].
     */
    suspend operator fun invoke(): String? =
        SafegoResolver.extractSafegoUrl(inputUrl)
}
