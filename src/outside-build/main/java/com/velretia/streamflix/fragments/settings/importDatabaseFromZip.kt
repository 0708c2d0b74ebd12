/*
 * Passes zip bytes to backupRestoreManager's import and returns its Boolean result.
 */
package com.velretia.streamflix.fragments.settings

internal suspend fun SettingsMobileFragment.importDatabaseFromZip(zipBytes: ByteArray): Boolean = backupRestoreManager.importDatabaseZip(zipBytes)
