/*
 * Common type of content sources; a provider exposes only its name.
 */
package com.velretia.streamflix.providers

interface Provider {
    val name: String
}
