/*
 * Passes raw backup bytes to the fragment's backupRestoreManager and returns its Boolean result.
 */
package com.velretia.streamflix.fragments.settings

suspend fun importDatabaseBackupBytes(fragment: SettingsTvFragment, bytes: ByteArray): Boolean =
    fragment.backupRestoreManager.importDatabaseZip(bytes)
