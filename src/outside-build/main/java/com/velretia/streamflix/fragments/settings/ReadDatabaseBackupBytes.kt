/*
 * Reads a content URI's whole content into memory, returning null when openInputStream gives no
 * stream.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

suspend fun readDatabaseBackupBytes(fragment: SettingsTvFragment, uri: Uri): ByteArray? =
    fragment.requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
        inputStream.readBytes()
    }
