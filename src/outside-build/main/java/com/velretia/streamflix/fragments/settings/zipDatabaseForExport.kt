/*
 * Returns the zip bytes of the database export built by backupRestoreManager.
 */
package com.velretia.streamflix.fragments.settings

internal suspend fun SettingsMobileFragment.zipDatabaseForExport(): ByteArray = backupRestoreManager.exportDatabaseZip()
