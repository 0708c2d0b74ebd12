/*
 * Reloads the SerienStream service, then restarts the host activity.
 */
package com.velretia.streamflix.fragments.settings

import android.content.Intent

import com.velretia.streamflix.providers.SerienStreamProvider

private fun SettingsMobileFragment.restartAfterSerienStreamReload() {
    SerienStreamProvider.reloadService()

    val activity = requireActivity()
    activity.finish()
    // Launches a fresh instance of the same activity class.
    activity.startActivity(Intent(activity, activity::class.java))
}
