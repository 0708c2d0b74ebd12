/*
 * Hands database export to the fragment's backupRestoreManager and returns the bytes it produces.
 */
package com.velretia.streamflix.fragments.settings

suspend fun exportDatabaseZip(fragment: SettingsTvFragment): ByteArray =
    fragment.backupRestoreManager.exportDatabaseZip()
