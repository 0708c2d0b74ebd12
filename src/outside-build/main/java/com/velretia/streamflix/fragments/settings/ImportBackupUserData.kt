/*
 * Passes JSON text to the fragment's backupRestoreManager and returns its Boolean result.
 */
package com.velretia.streamflix.fragments.settings

suspend fun importBackupUserData(fragment: SettingsTvFragment, jsonData: String): Boolean =
    fragment.backupRestoreManager.importUserData(jsonData)
