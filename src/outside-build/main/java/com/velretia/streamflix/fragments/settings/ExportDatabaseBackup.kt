/*
 * Passes the target URI straight to the fragment's performDatabaseBackupExport, adding nothing.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

private suspend fun SettingsMobileFragment.exportDatabaseBackup(uri: Uri) {
    performDatabaseBackupExport(uri)
}
