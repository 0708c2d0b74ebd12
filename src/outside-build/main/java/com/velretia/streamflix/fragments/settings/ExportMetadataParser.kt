/*
 * Reads export metadata from backup JSON through the fragment's backupRestoreManager.
 */
package com.velretia.streamflix.fragments.settings

import com.velretia.streamflix.backup.ExportMetadata

class ExportMetadataParser(
        private val fragment: SettingsMobileFragment,
        private val jsonData: String
) {
    /**
     * A null from parseExportMetadata is passed through unchanged.
     */
    suspend fun parse(): ExportMetadata? {
        return fragment.backupRestoreManager.parseExportMetadata(jsonData)
    }
}
