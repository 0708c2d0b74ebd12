/*
 * Reads all bytes at a URI and closes the stream, or returns null when no stream opens.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

internal suspend fun SettingsMobileFragment.readBackupZip(uri: Uri): ByteArray? =
    requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
