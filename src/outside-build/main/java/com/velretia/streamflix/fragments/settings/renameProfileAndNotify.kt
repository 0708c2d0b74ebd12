/*
 * Renames a profile, confirms with a toast, and then calls updateOverviewLabels on the fragment
 * after the rename has run.
 */
package com.velretia.streamflix.fragments.settings

import android.widget.Toast

import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

internal suspend fun SettingsMobileFragment.renameProfileAndNotify(profile: Profile, newName: String) {
    ProfileManager.renameProfile(profile.id, newName)
    Toast.makeText(requireContext(), R.string.profile_renamed, Toast.LENGTH_SHORT).show()
    updateOverviewLabels()
}
