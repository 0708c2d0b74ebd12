/*
 * All settings share one SharedPreferences file, so setup must run before any property is touched,
 * or the lateinit prefs throws. Each setter writes with apply: memory changes at once, and the
 * disk is written later. Writing null removes the key, and currentProvider writes null for
 * anything but a TmdbProvider. The four xtream keys form the saved session, which the login writes
 * and clearXtreamAuth removes together.
 */
package com.velretia.streamflix.utils

import android.content.Context
import android.content.SharedPreferences
import com.velretia.streamflix.providers.Provider
import com.velretia.streamflix.providers.TmdbProvider

/** The app's settings, kept in SharedPreferences; StreamFlixApp calls [setup]. */
object UserPreferences {

    /**
     * Stored form of the provider: TmdbProvider("es") is kept as "tmdb:es", and a stored value
     * without the prefix reads back as null.
     */
    private const val TMDB_PROVIDER_PREFIX = "tmdb:"

    private lateinit var prefs: SharedPreferences

    fun setup(context: Context) {
        // Package "a.b" gives the file "a.b_preferences", the same name Android uses for the
        // default preferences file.
        prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }

    /**
     * False until a login sets it, and false again after clearXtreamAuth.
     */
    var xtreamAuthed: Boolean
        get() = prefs.getBoolean("xtream_authed", false)
        set(value) = prefs.edit().putBoolean("xtream_authed", value).apply()

    var xtreamServerDomain: String?
        get() = prefs.getString("xtream_server_domain", null)
        set(value) = prefs.edit().putString("xtream_server_domain", value).apply()

    var xtreamUsername: String?
        get() = prefs.getString("xtream_username", null)
        set(value) = prefs.edit().putString("xtream_username", value).apply()

    var xtreamPassword: String?
        get() = prefs.getString("xtream_password", null)
        set(value) = prefs.edit().putString("xtream_password", value).apply()

    /**
     * One edit removes all four keys, so no half-cleared session is ever visible.
     */
    fun clearXtreamAuth() {
        prefs.edit()
            .remove("xtream_authed")
            .remove("xtream_server_domain")
            .remove("xtream_username")
            .remove("xtream_password")
            .apply()
    }

    var tmdbApiKey: String?
        get() = prefs.getString("tmdb_api_key", null)
        set(value) = prefs.edit().putString("tmdb_api_key", value).apply()

    var tmdbLanguage: String?
        get() = prefs.getString("tmdb_language", null)
        set(value) = prefs.edit().putString("tmdb_language", value).apply()

    /** Only the TMDb provider is part of this program; it is kept with its language. */
    var currentProvider: Provider?
        get() = prefs.getString("current_provider", null)
            ?.takeIf { it.startsWith(TMDB_PROVIDER_PREFIX) }
            ?.let { TmdbProvider(it.removePrefix(TMDB_PROVIDER_PREFIX)) }
        set(value) = prefs.edit()
            .putString("current_provider", (value as? TmdbProvider)?.let { TMDB_PROVIDER_PREFIX + it.language })
            .apply()

    /** "tv", "mobile", or anything else to follow the device. */
    var appLayoutOverride: String?
        get() = prefs.getString("app_layout_override", null)
        set(value) = prefs.edit().putString("app_layout_override", value).apply()

    /**
     * lookup gets a reader that maps a key k to the stored "subtitle_choice_k"; SubtitlePreference
     * decides which keys it tries.
     */
    fun subtitleChoice(audioKey: String): String? =
        SubtitlePreference.lookup(audioKey) { prefs.getString("subtitle_choice_$it", null) }

    /** Stores [choice] for [audioKey] and as the last choice, read when the audio language is unknown. */
    fun setSubtitleChoice(audioKey: String, choice: String?) {
        // Both keys go in one edit; with a null choice, both keys are removed rather than set.
        prefs.edit()
            .putString("subtitle_choice_$audioKey", choice)
            .putString("subtitle_choice_${SubtitlePreference.LAST_CHOICE}", choice)
            .apply()
    }
}
