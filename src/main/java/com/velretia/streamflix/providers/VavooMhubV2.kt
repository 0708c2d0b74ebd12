/*
 * Finds mhub addon routes for a base URL and sends catalog, source and resolve requests to them.
 * services reads the root mhub-addon.json and up to eight child manifests, records which directory
 * serves live catalogs and which serves sources, and caches that map per key with an expiry.
 * supports and request both call services first. supports then falls back to POST probes of legacy
 * endpoints, while request adds action-specific path segments and query parameters to the chosen
 * route, fetches it through read and patches catalog items before returning the text.
 */
package com.velretia.streamflix.providers

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Client for mhub v2 addons; discovered routes are cached per base URL.
internal object VavooMhubV2 {

    /**
     * expires is an epoch-millisecond deadline checked against System.currentTimeMillis; routes
     * maps a route kind to an addon directory URL.
     */
    private data class Services(
        val expires: Long,
        val routes: Map<String, HttpUrl>,
    )

    /**
     * Only touched inside the synchronized services, and emptied all at once when it reaches 32
     * entries.
     */
    private val cache = linkedMapOf<String, Services>()

    /**
     * Returns the final request URL, after any redirects, with the parsed body. A non-2xx status
     * throws IllegalStateException, and a missing or non-JSON body makes JSONObject throw.
     */
    private fun read(client: OkHttpClient, url: HttpUrl): Pair<HttpUrl, JSONObject> {
        client.newCall(
            Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .header("User-Agent", "")
                .build()
        ).execute().use { response ->
            check(response.isSuccessful) { "Vavoo v2 HTTP ${response.code}" }
            return response.request.url to JSONObject(response.body?.string().orEmpty())
        }
    }

    /**
     * Synchronized because the LinkedHashMap cache is not thread-safe; the lock is held during
     * network reads, so a second caller for the same key waits and then gets the cached result.
     */
    @Synchronized
    private fun services(client: OkHttpClient, base: String): Map<String, HttpUrl> {
        val key = base.trimEnd(*charArrayOf())
        // A cached entry that has not expired, even an empty one, skips all network access.
        cache[key]?.takeIf { it.expires > System.currentTimeMillis() }?.let { return it.routes }

        val routes = linkedMapOf<String, HttpUrl>()
        // Any failure, such as an unparsable manifest URL or a failed root read, keeps the routes
        // gathered so far, and they are still cached.
        runCatching {
            fun addRoutes(url: HttpUrl, addon: JSONObject) {
                // A missing specVersion reads as 0 and is skipped; a later addon overwrites an
                // earlier route of the same kind.
                if (addon.optInt("specVersion") < 2) return
                val resources = addon.optJSONArray("resources") ?: return
                val types = addon.optJSONArray("types")
                val supported = (0 until resources.length()).map { resources.optString(it) }
                // The live route needs both a types entry equal to live and a catalog resource.
                if (types?.let { t -> (0 until t.length()).any { t.optString(it) == "live" } } == true &&
                    "catalog" in supported
                ) routes["live"] = url
                if ("source" in supported) routes[""] = url
            }

            // Read the root manifest, then enabled child addons that stay on the same host over https.
            val (root, document) = read(client, "$key/mhub-addon.json".toHttpUrlOrNull()!!)
            val base = root.resolve("./")!!
            addRoutes(base, document)
            val addons = document.optJSONArray("addons")
            // Only the first 8 entries are examined, counting skipped ones.
            for (i in 0 until minOf(addons?.length() ?: 0, 8)) {
                val entry = addons?.optJSONObject(i) ?: continue
                if (!entry.optBoolean("enabled", true)) continue
                val url = entry.optString("url").takeIf(String::isNotBlank) ?: continue
                val child = base.resolve("${url.trimEnd(*charArrayOf())}/") ?: continue
                // A relative url always keeps the host; the https check also applies to it.
                if (child.host != base.host || child.scheme != "https") continue
                // A failing child is ignored so the remaining children are still tried.
                runCatching {
                    val (childRoot, childDocument) = read(client, child.resolve("mhub-addon.json")!!)
                    addRoutes(childRoot.resolve("./")!!, childDocument)
                }
                // Stops early once both the live and the source routes are known.
                if (routes.keys.containsAll(listOf("live", ""))) break
            }
        }

        if (cache.size >= 32) cache.clear()
        cache[key] = Services(
            System.currentTimeMillis() + if (routes.isEmpty()) 30_000 else 600_000,
            routes,
        )
        return routes
    }

    fun supports(client: OkHttpClient, base: String): Boolean {
        if (services(client, base).isNotEmpty()) return true

        // Probe the legacy endpoints; a response with an id and catalogs counts as supported.
        for (prefix in listOf("", "mediaurl")) {
            // Any exception, including a JSON parse error, counts as false, so the next prefix is
            // tried.
            val verified = runCatching {
                client.newCall(
                    Request.Builder()
                        .url("${base.trimEnd(*charArrayOf())}/$prefix.json")
                        .header("User-Agent", if (prefix.isEmpty()) "" else "MediaUrl/2")
                        .post("""{"language":"de","region":"DE"}""".toRequestBody("application/json; charset=utf-8".toMediaType()))
                        .build()
                ).execute().use { response ->
                    if (!response.isSuccessful) return@use false
                    val keep = JSONObject(response.body?.string().orEmpty())
                    keep.optString("").isNotBlank() && keep.optJSONArray("catalogs") != null
                }
            }.getOrDefault(false)
            if (verified) return true
        }
        return false
    }

    // Returns the response JSON as text, or null on any failure.
    fun request(
        client: OkHttpClient,
        base: String,
        kind: String,
        action: String,
        data: JSONObject,
    ): String? = runCatching {
        // Null when discovery found no route for this kind.
        val root = services(client, base)[kind] ?: return@runCatching null
        val url = root.newBuilder()
        when (action) {
            "catalog" -> {
                url.addPathSegments("catalog/live/channels.json")
                // Values go through JSONObject.get and toString, so a number such as 20 is sent as
                // its text.
                listOf("search", "sort", "cursor").forEach { key ->
                    if (data.has(key) && !data.isNull(key)) {
                        url.addQueryParameter(key, data.get(key).toString())
                    }
                }
                val group = data.optJSONObject("filter")?.optString("group").orEmpty()
                // GERMANY is rewritten to Germany; any other group is sent unchanged.
                if (group.isNotBlank()) url.addQueryParameter("filter[group]", if (group == "GERMANY") "Germany" else group)
            }

            "source" -> {
                val ids = data.optJSONObject("ids") ?: return@runCatching null
                val id = ids.optString("")
                // The id must be ASCII digits only, e.g. 123.
                if (!Regex("[0-9]+").matches(id)) return@runCatching null
                val series = data.optString("type") == "series"
                // For series the key joins id, season and episode, e.g. 42:1:3. A missing number
                // makes getInt throw, and runCatching turns that into null.
                val key = if (series) {
                    val episode = data.optJSONObject("episode") ?: return@runCatching null
                    "$id:${episode.getInt("season")}:${episode.getInt("episode")}"
                } else id
                url.addPathSegment("source")
                    .addPathSegment(if (series) "series" else "video")
                    .addPathSegment("$key.json")
            }

            "resolve" -> {
                val requested = data.optString("url")
                val parsed = requested.toHttpUrlOrNull()
                val target = if (kind == "live" && parsed != null &&
                    Regex("/vavoo-iptv/play/[0-9]+/?").matches(parsed.encodedPath)
                ) {
                    val id = parsed.pathSegments.last { it.isNotBlank() }
                    root.resolve("play/$id")!!.toString()
                } else requested
                url.addPathSegment("resolve").addQueryParameter("url", target)
            }

            else -> return@runCatching null
        }
        // Added for every action when non-blank.
        listOf("language", "region").forEach { key ->
            data.optString(key).takeIf(String::isNotBlank)?.let { url.addQueryParameter(key, it) }
        }
        val document = read(client, url.build()).second
        if (action == "catalog") {
            // A catalog without items throws and so yields null.
            val items = document.optJSONArray("items") ?: error("Missing channel items")
            for (i in 0 until items.length()) {
                val item = items.optJSONObject(i) ?: continue
                val ids = item.optJSONObject("ids") ?: JSONObject()
                // Fills a missing identifier in ids from the item's own value or else its url, and
                // attaches ids even when the item had none.
                if (!ids.has("")) ids.put("", item.optString("", item.optString("url")))
                item.put("ids", ids)
            }
        }
        document.toString()
    }.getOrNull()
}
