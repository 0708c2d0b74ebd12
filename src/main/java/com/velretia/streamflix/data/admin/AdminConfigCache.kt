package com.velretia.streamflix.data.admin

/** The admin config last fetched, kept for the login form and the step after it. */
object AdminConfigCache {

    @Volatile
    private var config: AdminConfig? = null

    fun get(): AdminConfig? = config

    fun set(value: AdminConfig?) {
        config = value
    }
}
