/*
 * Normalizing works through two lookup tables, built lazily on first use: one for ISO and alias
 * tags, one for language names in several display locales. codeOf first tries the label as a bare
 * tag, then as a whole name, then word by word, and returns the first code found that names a real
 * language. The other helpers build a list of preferred audio languages, readable names and unique
 * track titles.
 */
package com.velretia.streamflix.utils

import java.util.Locale

/*
 * Normalizes provider audio labels ("Castellano", "ITA", "eng", "Spanish",
 * "spa-ES") to one canonical ISO 639-1 code ("es", "it", "en").
 * Word-exact only: labels are split into words and each word is looked up
 * as a whole.
 */
object TrackLanguage {

    /**
     * Cultural names and older ISO codes go to canonical codes; they are loaded first, so they win
     * over whatever the JDK lists.
     */
    private val ALIASES = mapOf(
        "latino" to "es", "latin american" to "es", "latin america" to "es",
        "castellano" to "es", "castilian" to "es",
        "brazilian" to "pt", "brasileiro" to "pt",
        "farsi" to "fa", "flemish" to "nl", "mandarin" to "zh", "cantonese" to "zh",
        "filipino" to "tl",
        "alb" to "sq", "arm" to "hy", "baq" to "eu", "bur" to "my", "chi" to "zh",
        "cze" to "cs", "dut" to "nl", "fre" to "fr", "geo" to "ka", "ger" to "de",
        "gre" to "el", "ice" to "is", "mac" to "mk", "mao" to "mi", "may" to "ms",
        "per" to "fa", "rum" to "ro", "slo" to "sk", "tib" to "bo", "wel" to "cy",
        "iw" to "he", "in" to "id", "ji" to "yi",
    )

    // Placeholder tags that name no single language.
    private val UNDETERMINED = setOf("und", "mul", "mis", "zxx", "qaa")

    /**
     * Writes only absent keys, so an earlier source is never overwritten; for example, the alias
     * "per" -> "fa" survives the ISO loop.
     */
    private fun putFirst(map: MutableMap<String, String>, k: String, v: String) {
        if (k !in map) map[k] = v
    }

    /**
     * Aliases plus 2- and 3-letter ISO codes -> canonical code. First mapping wins.
     */
    private val codes: Map<String, String> by lazy {
        mutableMapOf<String, String>().apply {
            putAll(ALIASES)
            for (root in Locale.getISOLanguages()) {
                // Redirects a root the JDK still lists under an older code, such as "iw", to its
                // canonical code, such as "he".
                val code = ALIASES[root] ?: root
                putFirst(this, root, code)                                    // ISO 639-1
                // isO3Language throws when a language has no 3-letter code, so failures and empty
                // results are skipped.
                Locale(root).runCatching { isO3Language }.getOrNull()
                    ?.takeIf { it.isNotEmpty() }?.let { putFirst(this, it, code) }  // ISO 639-2
            }
        }
    }

    private val NAME_LOCALES = listOf("it", "es", "fr", "de", "pl", "ar").map(::Locale)

    /** Lowercase English-name + native-name(s) -> code. First mapping wins. */
    private val names: Map<String, String> by lazy {
        mutableMapOf<String, String>().apply {
            // Long cultural forms only ("castellano" -> es, "brasileiro" -> pt);
            // short ones ("rum"/"fre"/"slo") are ISO codes and must not capture
            // arbitrary label words.
            putAll(ALIASES.filterKeys { it.length > 3 })
            val canonical = Locale.getISOLanguages().map { ALIASES[it] ?: it }.distinct()
            // A null display locale means each language's own locale, giving native names such as
            // "español"; English comes first, so English names win clashes.
            for (display in listOf(Locale.ENGLISH, null) + NAME_LOCALES) {
                for (code in canonical) {
                    val name = Locale(code).let { it.getDisplayLanguage(display ?: it) }
                        .lowercase(Locale.ROOT)
                    // Names of three letters or fewer could shadow codes, and a name equal to its
                    // code means no display name was found.
                    if (name.length > 3 && name != code) putFirst(this, name, code)
                }
            }
        }
    }

    fun codeOf(text: String?): String? {
        if (text == null) return null
        val tag = text.trim().lowercase(Locale.ROOT)
        if (tag.isEmpty()) return null
        // A tag such as "spa-ES" is decided by its first subtag: "spa" maps to "es". A tag that
        // matches the pattern but isn't a known code returns null without the word search.
        val m = Regex("^([a-z]{2,3})(?:[-_][a-z0-9]+)*$").find(tag)
        if (m != null) return codes[m.groupValues[1]]?.takeIf { it !in UNDETERMINED }

        names[tag]?.let { return it }
        // Any run of non-letters splits words, so "Audio Latino 5.1" gives "audio" and "latino".
        val words = tag.split(Regex("[^\\p{L}]+")).filter { it.isNotEmpty() }
        for ((i, w) in words.withIndex()) {
            val code = when {
                // Long words are tried together with the next word first,
                // then on their own.
                w.length > 3 -> words.getOrNull(i + 1)?.let { names["$w $it"] } ?: names[w]
                w.length == 3 -> codes[w]
                // A two-letter word counts only in first place; "audio in english" skips "in" and
                // returns "en" from "english".
                i == 0 && w.length == 2 -> codes[w]
                else -> null
            }
            // Placeholder or unknown words don't stop the search; the next word is tried.
            if (code != null && code !in UNDETERMINED) return code
        }
        return null
    }

    /**
     * Saved code first, then "spa" when the provider language is Spanish;
     * duplicates are dropped.
     */
    fun preferredAudioLanguages(saved: String?, providerLanguage: String?): Array<String> =
        listOfNotNull(
            saved,
            providerLanguage?.substringBefore("-")?.takeIf { it == "es" }?.let { "spa" },
        ).distinct().toTypedArray()

    /** ISO code -> readable name in the given locale ("spa" -> "Español"). */
    fun displayName(code: String, locale: Locale): String =
        Locale(code).getDisplayLanguage(locale)
            .replaceFirstChar { it.titlecase(locale) }

    /** "Español","Español","Latino" -> "Español","Español 2","Latino". */
    fun numberDuplicates(names: List<String>): List<String> {
        val seen = mutableMapOf<String, Int>()
        // Counts each name as it appears, so the first copy stays plain and the k-th repeat gets "
        // k".
        return names.map { n -> seen[n] = (seen[n] ?: 0) + 1; seen[n]!!.let { if (it == 1) n else "$n $it" } }
    }
}
