/*
 * Fetches the admin configuration by calling SecureApiClient.postEnvelope on the backend's
 * config.php with an empty map, then parses the returned JSON into AdminConfig using one shared
 * Gson instance.
 */
package com.velretia.streamflix.data.admin

import com.google.gson.Gson

/**
 * No ponemos credenciales admin aquí, solo base URL.
 */
object AdminConfigApi {

    private val gson = Gson()

    /**
     * Llama al endpoint config.php del backend.
     *
     * Ejemplo esperado:
     *   https://backend.example/streamingtv/streamflix/api/config.php
     */
    suspend fun fetchConfig(): AdminConfig {
        val baseUrl = "https://backend.example/streamingtv/streamflix/api/"
        // Adds a trailing slash only when it is missing, so appending "config.php" always starts a
        // new path segment.
        val normalizedBase =
            if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

        val json = SecureApiClient.postEnvelope(
            normalizedBase + "config.php",
            emptyMap()
        )

        return gson.fromJson(json, AdminConfig::class.java)
    }
}
