/*
 * Keeps one shared cookie header that any thread can replace and read.
 */
package com.velretia.streamflix.providers

object AnimeOnlineNinjaClearanceStore {
    @Volatile
    private var cookieHeader: String? = null

    fun cookieHeader(): String? = cookieHeader

    fun update(cookieHeader: String?) {
        // Null or whitespace-only input clears the stored value; other input is stored trimmed.
        this.cookieHeader = cookieHeader?.trim().orEmpty().ifBlank { null }
    }
}
