/*
 * Maps one scraped link and its host label to a server entry, or to null so the link is skipped.
 * Blank links and download links are dropped first. Links SafegoResolver can handle keep a
 * normalized host name, uprot or MaxStream links become MaxStream, and all others are dropped; in
 * each kept entry, id and src are both the href.
 */
package com.velretia.streamflix.providers

import android.util.Log
import com.velretia.streamflix.models.Video
import com.velretia.streamflix.utils.SafegoResolver

internal suspend fun resolveServerCandidate(
    href: String,
    rawHost: String
): Video.Server? {
    if (href.isBlank()) return null

    val host = rawHost.lowercase()
    // The host is lowercased, so "DL" matches too, and any href containing "/msd/" counts as a
    // download whatever its host.
    if (host == "dl" || href.contains("/msd/", ignoreCase = true)) {
        Log.d("euroStreamingProvider", "[SERVERS] Skipping download link: host='$rawHost', href='$href'")
        return null
    }

    when {
        SafegoResolver.canHandle(href) -> {
            // Each name is matched against the host or the href while ignoring case, and the first
            // match wins; for example, an unknown host with a mixdrop href gives MixDrop.
            val normalizedHost = when {
                rawHost.contains("deltabit", ignoreCase = true) || href.contains("deltabit", ignoreCase = true) -> "DeltaBit"
                rawHost.contains("mixdrop", ignoreCase = true) || href.contains("mixdrop", ignoreCase = true) -> "MixDrop"
                rawHost.contains("turbovid", ignoreCase = true) || href.contains("turbovid", ignoreCase = true) -> "Turbovid"
                else -> rawHost
            }
            Log.d("euroStreamingProvider", "[SERVERS] Discovered Clicka/Safego candidate: host='$normalizedHost', href='$href'")
            return Video.Server(
                id = href,
                name = normalizedHost,
                src = href
            )
        }
        href.contains("uprot.net", ignoreCase = true) ||
            host.contains("maxstream") ||
            href.contains("maxstream", ignoreCase = true) -> {
            Log.d(
                "euroStreamingProvider",
                "[SERVERS] Discovered MaxStream/Uprot candidate: host='$rawHost', href='$href'"
            )
            return Video.Server(
                id = href,
                name = "MaxStream",
                src = href
            )
        }
        else -> {
            Log.d("euroStreamingProvider", "[SERVERS] Skipping unsupported candidate: host='$rawHost', href='$href'")
            return null
        }
    }
}
