/*
 * Passes the target URI straight to the fragment's performBackupExport, adding nothing.
 */
package com.velretia.streamflix.fragments.settings

import android.net.Uri

private suspend fun SettingsMobileFragment.exportBackup(uri: Uri) {
    performBackupExport(uri)
}
