package com.velretia.streamflix.fragments.settings

import android.net.Uri

class BackupFileReader(
        private val fragment: SettingsMobileFragment,
        private val uri: Uri
) {
    /**
     * Needs the fragment attached, since requireContext throws otherwise, and the read blocks the
     * calling thread.
     */
    suspend fun read(): String {
        val stringBuilder = StringBuilder()
        // Lines are joined without separators; an unopenable stream yields an empty string
        fragment.requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.bufferedReader().use { reader ->
                reader.lineSequence().forEach { line -> stringBuilder.append(line) }
            }
        }
        return stringBuilder.toString()
    }
}
