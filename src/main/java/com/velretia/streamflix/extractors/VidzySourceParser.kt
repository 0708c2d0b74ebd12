/*
 * Returns the first `src` in a page's `sources` array that, after unescaping `\/`, is an http or
 * https URL with a host and no user info.
 */
package com.velretia.streamflix.extractors

import java.net.URI

object VidzySourceParser {
    // Captures the quoted `src` value of the first object inside a `sources: [...]` array
    private val directSource = Regex(
        pattern = "\\bsources\\s*:\\s*\\[\\s*\\{[^{}]*?\\bsrc\\s*:\\s*([\"'])(.*?)\\1",
        option = RegexOption.DOT_MATCHES_ALL,
    )

    /**
     * Matches are checked lazily in page order, and the result is null if none pass.
     */
    fun findDirectSource(html: String): String? =
        directSource.findAll(html)
            .map { it.groupValues[2].replace("\\/", "/") }
            .firstOrNull { source ->
                runCatching {
                    // A malformed URI throws here, and runCatching counts it as rejected.
                    val uri = URI(source)
                    (uri.scheme == "https" || uri.scheme == "http") &&
                        !uri.host.isNullOrBlank() &&
                        uri.rawUserInfo == null
                }.getOrDefault(false)
            }
}
