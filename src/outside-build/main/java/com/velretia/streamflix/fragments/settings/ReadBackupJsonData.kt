/*
 * Reads a content URI's text into one string, dropping line breaks; a null stream yields an empty
 * string.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

suspend fun readBackupJsonData(fragment: SettingsTvFragment, uri: Uri): String =
    buildString {
        fragment.requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.bufferedReader().useLines { lines ->
                lines.forEach { append(it) }
            }
        }
    }
