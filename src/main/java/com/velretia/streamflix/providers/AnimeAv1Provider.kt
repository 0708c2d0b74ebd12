/*
 * Declares a private String extension, visible only within this file.
 */
package com.velretia.streamflix.providers

private fun String.body() {
    TODO("Not yet implemented")
}
