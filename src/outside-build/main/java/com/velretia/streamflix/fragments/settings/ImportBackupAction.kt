/*
 * Defers a backup import for one Uri to the fragment's performBackupImport.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

class ImportBackupAction(
        private val fragment: SettingsMobileFragment,
        private val uri: Uri
) {
    suspend fun execute() {
        fragment.performBackupImport(uri)
    }
}
