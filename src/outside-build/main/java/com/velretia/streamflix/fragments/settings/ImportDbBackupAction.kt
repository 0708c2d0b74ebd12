/*
 * Defers a database backup import for one Uri to the fragment's performDatabaseBackupImport.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

class ImportDbBackupAction(
        private val fragment: SettingsMobileFragment,
        private val uri: Uri
) {
    suspend fun execute() {
        fragment.performDatabaseBackupImport(uri)
    }
}
