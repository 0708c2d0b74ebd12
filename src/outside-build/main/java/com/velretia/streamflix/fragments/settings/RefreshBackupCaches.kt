/*
 * Runs backupRestoreManager's database cache refresh, then toasts success or error depending on
 * the returned boolean.
 */
package com.velretia.streamflix.fragments.settings

import android.widget.Toast

import com.velretia.streamflix.R

private suspend fun SettingsMobileFragment.refreshBackupCaches() {
    val refreshed = backupRestoreManager.refreshCachesFromDatabase()
    // requireContext throws if the fragment detached meanwhile.
    Toast.makeText(
        requireContext(),
        if (refreshed) R.string.settings_refresh_cache_success else R.string.settings_refresh_cache_error,
        Toast.LENGTH_SHORT
    ).show()
}
