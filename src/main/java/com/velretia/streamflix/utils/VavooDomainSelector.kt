/*
 * Probes a fixed list of mirror hosts in rotating order and returns the first whose
 * redirect-resolved root URL passes the VavooMhubV2 support check. firstAvailable starts at the
 * head of the list. nextAvailable starts just after the host of a given URL and also rejects
 * results that land back on that host. findAvailable runs the blocking probes on the IO dispatcher
 * and tries https only for names, but https then http for dotted-quad addresses. It throws with
 * the last failure's message if no candidate qualifies.
 */
package com.velretia.streamflix.utils

import com.velretia.streamflix.providers.VavooMhubV2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object VavooDomainSelector {

    /**
     * Probe order; nextAvailable wraps past the end of this list, so the order also sets the
     * fallback sequence.
     */
    val candidates = listOf(
        "geil.to",
        "vavoo.to",
        "vavoo.ip",
        "vavoo.net",
        "vavoo.top",
        "huhu.bz",
        "huhu.to",
        "kool.ip",
        "kool.ninja",
        "kool.ws",
        "kool.to",
        "oha.online",
        "oha.cx",
        "oha.to",
        "voltop.net",
        "185.254.196.78",
        "178.83.5.50",
    )

    /**
     * requestedHost is the probed candidate; finalUrl is the root reached after redirects, without
     * a trailing slash.
     */
    data class Selection(val requestedHost: String, val finalUrl: String)

    /**
     * Redirects are followed so a probe learns where a host really ends up; each request is capped
     * at 6 seconds overall.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .connectTimeout(4, TimeUnit.SECONDS)
        .readTimeout(4, TimeUnit.SECONDS)
        .callTimeout(6, TimeUnit.SECONDS)
        .build()

    suspend fun firstAvailable(): Selection = findAvailable(startIndex = 0, skipFinalHost = null)

    // Starts after the current host and skips candidates that redirect back to it.
    suspend fun nextAvailable(currentUrl: String): Selection {
        val currentHost = hostOnly(currentUrl)
        val currentIndex = candidates.indexOfFirst { it.equals(currentHost, ignoreCase = true) }
        val startIndex = if (currentIndex >= 0) (currentIndex + 1) % candidates.size else 0
        return findAvailable(startIndex, skipFinalHost = currentHost)
    }

    private suspend fun findAvailable(startIndex: Int, skipFinalHost: String?): Selection = withContext(Dispatchers.IO) {
        var lastError: Throwable? = null

        // Each candidate is visited once per call, because offset covers every index and the
        // modulo wraps around.
        for (offset in candidates.indices) {
            val requestedHost = candidates[(startIndex + offset) % candidates.size]
            val baseUrls = if (isIpAddress(requestedHost)) {
                listOf("https://$requestedHost", "http://$requestedHost")
            } else {
                listOf("https://$requestedHost")
            }

            for (baseUrl in baseUrls) {
                // A network error, a 5xx status or an unsupported API is recorded and the next URL
                // is tried; only the latest error survives.
                val discoveredUrl = runCatching { probe(baseUrl) }
                    .onFailure { lastError = it }
                    .getOrNull()
                    ?: continue

                // Skips a candidate that redirects onto the host being replaced, so the caller
                // does not get the same server back.
                if (!skipFinalHost.isNullOrBlank() && hostOnly(discoveredUrl).equals(skipFinalHost, ignoreCase = true)) {
                    continue
                }

                return@withContext Selection(requestedHost, discoveredUrl)
            }
        }

        // Skipped hosts set no error, so the fallback text appears only when nothing failed.
        throw IllegalStateException(lastError?.message ?: "No reachable Vavoo domain found")
    }

    internal fun probe(baseUrl: String): String {
        val request = Request.Builder()
            .url(baseUrl)
            .header(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
            )
            .header("Accept", "text/html,application/xhtml+xml,*/*;q=0.8")
            .get()
            .build()

        // Any status below 500, including 4xx, counts as reachable; use closes the response.
        return client.newCall(request).execute().use { response ->
            if (response.code >= 500) {
                error("HTTP ${response.code}")
            }

            val finalUrl = response.request.url.newBuilder()
                .encodedPath("/")
                .query(null)
                .fragment(null)
                .build()
                .toString()
                .trimEnd('/')

            // A second request over the same client decides whether the host is usable.
            if (!VavooMhubV2.supports(client, finalUrl)) {
                error("No compatible Vavoo API on $finalUrl")
            }

            finalUrl
        }
    }

    fun hostOnly(value: String): String {
        val url = value.takeIf { it.startsWith("http://") || it.startsWith("https://") }
            ?: "https://$value"
        return url.toHttpUrlOrNull()
            ?.host
            ?.removePrefix("www.")
            .orEmpty()
    }

    internal fun isIpAddress(host: String): Boolean =
        host.matches(Regex("""\d{1,3}(?:\.\d{1,3}){3}"""))
}
