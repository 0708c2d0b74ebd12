package com.velretia.streamflix.utils

/**
 * Fetches the initial safego page HTML.
 *
 * Delegates to [SafegoResolver.fetchPage].
 *
 * Usage:
 * ```kotlin
 * val html = ResolveInitialHtml(safegoUrl, inputUrl).invoke()
 * ```
 *
 * @param safegoUrl  The safego page URL to fetch.
 * @param inputUrl   The original host URL.
 */
class ResolveInitialHtml(
    private val safegoUrl: String,
    private val inputUrl: String,
) {
    /** Fetches and returns the raw HTML of the safego page. */
    suspend operator fun invoke(): String =
        SafegoResolver.fetchPage(safegoUrl, inputUrl)
}
