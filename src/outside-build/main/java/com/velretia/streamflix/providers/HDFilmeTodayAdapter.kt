/*
 * Scrapes a streaming website into the app's Movie, TvShow, Season, Episode, Genre and
 * Video.Server models. Every request goes through the three injected functions: page for parsed
 * HTML, raw for GET text and post for a JSON POST. Relative links are resolved against root by
 * absolute. Listings come from anchor cards, detail pages from HTML plus JSON objects pulled out
 * of streamed script payloads, and episodes and sources from JSON APIs. Item ids are absolute page
 * URLs; seasons append "#season-N" and episodes "#sNeM", and episodes and servers parse those
 * fragments back, so the formats must stay in step.
 */
package com.velretia.streamflix.providers

import com.velretia.streamflix.adapters.AppAdapter
import com.velretia.streamflix.models.Category
import com.velretia.streamflix.models.Episode
import com.velretia.streamflix.models.Genre
import com.velretia.streamflix.models.Movie
import com.velretia.streamflix.models.Season
import com.velretia.streamflix.models.Show
import com.velretia.streamflix.models.TvShow
import com.velretia.streamflix.models.Video
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class HDFilmeTodayAdapter(
    private val root: String,
    private val page: suspend (String) -> Document,
    private val raw: suspend (String) -> String,
    private val post: suspend (String, JSONObject) -> String,
) {
    private fun absolute(value: String): String = when {
        value.isBlank() -> ""
        else -> root.toHttpUrl().resolve(value)?.toString().orEmpty()
    }

    /**
     * Page numbers below 1 are clamped, so 0 becomes page=1. setQueryParameter replaces any page
     * parameter already in the URL instead of adding a second one.
     */
    private fun paged(value: String, number: Int) = absolute(value).toHttpUrl().newBuilder()
        .setQueryParameter("page", number.coerceAtLeast(1).toString()).build().toString()

    private fun isSeries(url: String) = Regex("/(?:serie|serien)/").containsMatchIn(url)

    private fun card(element: Element): AppAdapter.Item? {
        val url = absolute(element.attr("href"))
        // Anchors that do not point at a movie or series detail path are dropped, so other links
        // sharing the card classes never become items.
        if (!Regex("/(?:filme1|serie|serien)/[^/?#]+").containsMatchIn(url)) return null
        // The title comes from the caption element, then from the title attribute; a card with
        // neither is skipped.
        val title = element.selectFirst(".cv-t, .cw-t")?.text()?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: element.attr("title").trim().takeIf { it.isNotBlank() }
            ?: return null
        val image = element.selectFirst("img")
        // src is preferred and data-src is used when src is blank; with no image the poster is "".
        val poster = image?.attr("src")?.ifBlank { image.attr("data-src") }.orEmpty()
        return if (isSeries(url)) {
            TvShow(id = url, title = title, poster = absolute(poster))
        } else {
            Movie(id = url, title = title, poster = absolute(poster))
        }
    }

    /**
     * Duplicates are removed by URL, keeping the first card, so the same title shown in both card
     * styles appears once.
     */
    private fun cards(doc: Element) = doc.select("a.cv[href], a.cw[href]")
        .mapNotNull { card(it) }
        .distinctBy { when (it) { is Movie -> it.id; is TvShow -> it.id; else -> it.toString() } }

    suspend fun home(doc: Document): List<Category> {
        val rows = doc.select("main section.rail").mapNotNull { section ->
            val name = section.selectFirst(".rail-title")?.text()?.trim().orEmpty()
            val items = cards(section)
            // Rails with no heading or no valid cards are left out.
            items.takeIf { name.isNotBlank() && it.isNotEmpty() }?.let { Category(name, it) }
        }.toMutableList()
        val hero = doc.select(".buehne-slide").mapNotNull { slide ->
            val link = slide.selectFirst("a.cta, a.btn-acc[href], .cta-row a[href]") ?: return@mapNotNull null
            val title = slide.selectFirst(".hero-h2, h2")?.text()?.trim()
                ?.takeIf { it.isNotBlank() }
                ?: slide.selectFirst(".hero-logo")?.attr("alt")?.takeIf { it.isNotBlank() }
                ?: return@mapNotNull null
            val url = absolute(link.attr("href"))
            val background = slide.selectFirst(".hero-art img")?.attr("src")?.let(::absolute)
            if (isSeries(url)) TvShow(id = url, title = title, banner = background)
            else Movie(id = url, title = title, banner = background)
        }
        // Hero slides go first as a category with an empty name, and only when at least one slide
        // parsed. These items carry a banner but no poster.
        if (hero.isNotEmpty()) rows.add(0, Category("", hero))
        return rows
    }

    /**
     * The type filter drops any card of the other kind that appears on the listing.
     */
    suspend fun movies(number: Int) = cards(page(paged("/filme1", number))).filterIsInstance<Movie>()
    suspend fun shows(number: Int) = cards(page(paged("/serien", number))).filterIsInstance<TvShow>()

    suspend fun search(query: String, number: Int): List<AppAdapter.Item> {
        if (query.isNotBlank()) {
            val url = absolute("/api/suche").toHttpUrl().newBuilder()
                .addQueryParameter("q", query).addQueryParameter("g", "1").build().toString()
            // Results arrive as the "righe" array; if it is missing, the search returns no
            // results.
            val rows = JSONObject(raw(url)).optJSONArray("righe") ?: return emptyList()
            val all = (0 until rows.length()).mapNotNull { index ->
                val item = rows.optJSONObject(index) ?: return@mapNotNull null
                val link = absolute(item.optString("url"))
                val title = item.optString("titolo").takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val image = item.optString("poster").takeIf { it.isNotBlank() }?.let(::absolute).orEmpty()
                when {
                    isSeries(link) -> TvShow(id = link, title = title, poster = image)
                    // Entries whose URL is neither a series nor a movie path are dropped.
                    link.contains("/filme1/") -> Movie(id = link, title = title, poster = image)
                    else -> null
                }
            }
            // Paging is done locally at 20 items per page: number 3 drops 40 and takes 20, and any
            // number of 1 or less gives the first 20.
            return all.drop((number - 1).coerceAtLeast(0) * 20).take(20)
        }
        // A blank query returns the header's genre links as a browse list, on page 1 only.
        if (number > 1) return emptyList()
        return page(root).select("header a[href^='/genre/'], .hdr a[href^='/genre/']")
            .map { Genre(absolute(it.attr("href")), it.text()) }
            .distinctBy { it.id }
    }

    // Collects every JSON object nested in the page's streamed script payloads.
    private fun objects(doc: Document): List<JSONObject> {
        val result = mutableListOf<JSONObject>()
        // The depth cap of 100 stops the recursion on deeply nested payloads; every object found,
        // nested ones included, is added in visiting order.
        fun visit(value: Any?, depth: Int = 0) {
            if (depth > 100) return
            when (value) {
                is JSONObject -> { result.add(value); value.keys().forEach { visit(value.opt(it), depth + 1) } }
                is JSONArray -> for (index in 0 until value.length()) visit(value.opt(index), depth + 1)
            }
        }
        doc.select("script").forEach { script ->
            val push = Regex("self\\.__next_f\\.push\\((\\[.*])\\)", RegexOption.DOT_MATCHES_ALL)
                .find(script.data()) ?: return@forEach
            // The wire text is the second element of the pushed array; scripts whose array does
            // not parse are skipped.
            val wire = runCatching { JSONArray(push.groupValues[1]).optString(1) }.getOrNull() ?: return@forEach
            wire.lineSequence().forEach { line ->
                val payload = line.substringAfter(':', "").trim()
                // A parse failure on one line is swallowed so the remaining lines are still read.
                runCatching {
                    when {
                        payload.startsWith("[") -> visit(JSONArray(payload))
                        payload.startsWith("{") -> visit(JSONObject(payload))
                    }
                }
            }
        }
        return result
    }

    private fun title(doc: Document) = doc.selectFirst("h1.dh1, h1")?.text()?.trim().orEmpty()
    private fun poster(doc: Document) = doc.selectFirst(".scheda .poster img, .poster img")?.attr("src")?.let(::absolute).orEmpty()
    private fun banner(doc: Document) = doc.selectFirst(".pcover img")?.attr("src")?.let(::absolute)
    private fun overview(doc: Document) = doc.selectFirst(".trama-dx .dsyn, .dsyn, .trama-dx")?.text()
    private fun genres(doc: Document) = doc.select("main a[href*='/genre/']")
        .map { Genre(absolute(it.attr("href")), it.text()) }.distinctBy { it.id }
    /**
     * Takes the first imdb value that is entirely "tt" plus digits.
     */
    private fun imdb(doc: Document) = objects(doc).map { it.optString("imdb") }
        .firstOrNull { Regex("tt\\d+").matches(it) }
    /**
     * The first object holding both stagioni and mediaId is used as the show data. show and
     * episodes each re-fetch and re-parse the page to find it.
     */
    private fun initial(doc: Document) = objects(doc).firstOrNull { it.has("stagioni") && it.has("mediaId") }

    suspend fun movie(id: String): Movie {
        // The fragment is stripped so that ids carrying season or episode suffixes still load the
        // base page.
        val url = absolute(id.substringBefore('#')); val doc = page(url)
        return Movie(id, title(doc), overview = overview(doc), poster = poster(doc), banner = banner(doc),
            imdbId = imdb(doc), genres = genres(doc))
    }

    suspend fun show(id: String): TvShow {
        val url = absolute(id.substringBefore('#')); val doc = page(url); val initial = initial(doc)
        val seasons = initial?.optJSONArray("stagioni") ?: JSONArray()
        return TvShow(id, title(doc), overview = overview(doc), poster = poster(doc), banner = banner(doc),
            imdbId = imdb(doc), genres = genres(doc),
            seasons = (0 until seasons.length()).mapNotNull { index ->
                val season = seasons.optJSONObject(index) ?: return@mapNotNull null
                val number = season.optInt("season_number")
                // Season numbers below 1, including a missing value that reads as 0, are skipped.
                // The name defaults to "Staffel N".
                if (number < 1) null else Season("$url#season-$number", number, season.optString("name", "Staffel $number"))
            })
    }

    suspend fun episodes(id: String): List<Episode> {
        val url = absolute(id.substringBefore('#'))
        // Requires the "#season-N" fragment that show builds; any other id returns an empty list.
        val season = id.substringAfter("#season-", "").toIntOrNull() ?: return emptyList()
        val show = initial(page(url)) ?: return emptyList(); val media = show.optLong("mediaId")
        if (media < 1) return emptyList()
        val apiUrl = absolute("/api/folgen").toHttpUrl().newBuilder().addQueryParameter("m", media.toString())
            .addQueryParameter("s", season.toString()).build().toString()
        val payload = JSONObject(raw(apiUrl))
        // An API response that is not ok throws rather than returning an empty list.
        if (payload.optBoolean("ok") != true) error("HDFilme episode API failed")
        val episodes = payload.optJSONArray("episodi") ?: return emptyList()
        return (0 until episodes.length()).mapNotNull { index ->
            val item = episodes.optJSONObject(index) ?: return@mapNotNull null
            val number = item.optInt("episode_number")
            // Episodes are kept only when stream_available is true or 1.
            if (number < 1 || (item.optBoolean("stream_available") != true && item.optInt("stream_available") != 1)) return@mapNotNull null
            // The "#sNeM" suffix, such as url#s2e5, is what servers parses back into season and
            // episode numbers.
            Episode("$url#s${season}e$number", number, item.optString("name", "Episode $number"),
                poster = item.optString("foto").let { it.takeIf { s -> s.isNotBlank() && s != "null" } }?.let(::absolute),
                overview = item.optString("overview").takeIf { it != "null" })
        }.distinctBy { it.number }.sortedBy { it.number }
    }

    /**
     * The id is the genre page URL, and only Show items are kept.
     */
    suspend fun genre(id: String, number: Int): Genre { val doc = page(paged(id, number)); return Genre(id, doc.selectFirst("h1")?.text().orEmpty(), cards(doc).filterIsInstance<Show>()) }

    suspend fun servers(id: String, episodic: Boolean): List<Video.Server> {
        // An IMDb id is required on both paths, even when a movie src is found in the payload.
        val pageUrl = absolute(id.substringBefore('#')); val doc = page(pageUrl); val imdbId = imdb(doc) ?: error("HDFilme IMDb metadata missing")
        // For movies, a src from the page payload that starts with the player's movie path is
        // preferred; otherwise the URL is built from the IMDb id.
        val source = if (!episodic) objects(doc).map { it.optString("src") }
            .firstOrNull { it.startsWith("https://devideosrc.co/custom/movie/") } ?: "https://devideosrc.co/custom/movie/$imdbId"
        else { val identity = Regex("#s(\\d+)e(\\d+)$").find(id) ?: throw IllegalArgumentException("HDFilme episode identity missing")
            "https://devideosrc.co/custom/serial/$imdbId/${identity.groupValues[1]}/${identity.groupValues[2]}" }
        // The player page must have a main element that carries the resolve token and data-id.
        val main = page(source).selectFirst("main[data-resolve-token][data-id]") ?: error("HDFilme player metadata missing")
        val body = JSONObject()
        // Five data attributes are copied into the request body, and any blank one aborts with an
        // error. The token is added afterwards without that check.
        listOf("type", "id", "season", "episode", "mode").forEach { name -> body.put(name, main.attr("data-$name").ifBlank { error("HDFilme player field missing") }) }
        body.put("token", main.attr("data-resolve-token"))
        val response = JSONObject(post("https://devideosrc.co/api/resolve", body))
        if (response.optBoolean("ok") != true) error("HDFilme source API failed")
        val sources = response.optJSONArray("sources") ?: return emptyList()
        // Removes duplicate links while keeping their first position.
        val seen = linkedSetOf<String>()
        // Labels use the original array index, so after a skipped entry the numbering can jump,
        // for example from "Server 1" to "Server 3".
        return (0 until sources.length()).mapNotNull { index ->
            val item = sources.optJSONObject(index) ?: return@mapNotNull null
            // Only http and https links are accepted.
            val link = item.optString("url").takeIf { it.startsWith("https://") || it.startsWith("http://") } ?: return@mapNotNull null
            if (!seen.add(link)) return@mapNotNull null
            // The label shows the link's host, falling back to "Server" when the URL cannot be
            // parsed.
            val host = runCatching { link.toHttpUrl().host }.getOrDefault("Server")
            Video.Server(link, "Server ${index + 1} ($host)", link)
        }
    }
}
