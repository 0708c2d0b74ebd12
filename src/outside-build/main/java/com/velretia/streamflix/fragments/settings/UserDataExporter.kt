/*
 * Returns the user data that the fragment's backupRestoreManager exports, as a string.
 */
package com.velretia.streamflix.fragments.settings

class UserDataExporter(private val fragment: SettingsMobileFragment) {
    suspend fun export(): String {
        return fragment.backupRestoreManager.exportUserData()
    }
}
