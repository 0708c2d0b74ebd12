package com.velretia.streamflix.data.admin

/** An Xtream server named by the admin config. */
data class XtreamServer(
    val name: String = "",
    val domain: String = "",
)
