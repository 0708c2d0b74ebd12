package com.velretia.streamflix.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app's chosen language, applied to each screen's context. */
object AppLanguageManager {

    private const val PREFS = "app_language"
    private const val KEY = "selected_language"

    private var appContext: Context? = null

    /** Returns [base] with the selected language as its locale; unchanged when none is selected. */
    fun wrap(base: Context): Context {
        appContext = base.applicationContext ?: base
        val language = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
            ?: return base
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language))
        return base.createConfigurationContext(config)
    }

    fun setSelectedLanguage(language: String) {
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            ?.edit()?.putString(KEY, language)?.apply()
    }
}
