/*
 * Passes backup JSON to the fragment's backupRestoreManager and returns whether importUserData
 * reported success.
 */
package com.velretia.streamflix.fragments.settings

class BackupImporter(private val fragment: SettingsMobileFragment, private val jsonData: String) {
    suspend fun import(): Boolean {
        return fragment.backupRestoreManager.importUserData(jsonData)
    }
}
