/*
 * TMDb provider for one language; "es" is named "TMDb (es)".
 */
package com.velretia.streamflix.providers

class TmdbProvider(val language: String) : Provider {

    override val name: String = "TMDb ($language)"
}
