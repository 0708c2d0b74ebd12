package com.velretia.streamflix.data.admin

import com.google.gson.annotations.SerializedName

/**
 * Configuração recebida do servidor admin.
 */
data class AdminConfig(
    val servers: List<XtreamServer> = emptyList(),
    @SerializedName("tmdb_api_key")
    val tmdbApiKey: String = "",
    val language: String = "en",
    @SerializedName("available_languages")
    val availableLanguages: List<String> = listOf("en"),
    @SerializedName("schema_version")
    val schemaVersion: Int = 0,
)
