/*
 * Rebuilds the StreamingCommunity provider service, then relaunches the host activity.
 */
package com.velretia.streamflix.fragments.settings

import android.content.Intent

import com.velretia.streamflix.providers.StreamingCommunityProvider
import com.velretia.streamflix.utils.UserPreferences

/**
 * The cast throws if the current provider is another type.
 */
private suspend fun SettingsMobileFragment.restartAfterProviderRebuild() {
    (UserPreferences.currentProvider as StreamingCommunityProvider).rebuildService()

    val activity = requireActivity()
    activity.finish()
    activity.startActivity(Intent(activity, activity::class.java))
}
