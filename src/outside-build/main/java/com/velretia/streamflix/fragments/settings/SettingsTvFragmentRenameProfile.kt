/*
 * Renames a profile, shows a confirmation toast, then refreshes the settings overview labels.
 */
package com.velretia.streamflix.fragments.settings

import android.widget.Toast
import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

internal suspend fun SettingsTvFragment.applyProfileRename(profile: Profile, newName: String) {
    ProfileManager.renameProfile(profile.id, newName)
    Toast.makeText(requireContext(), R.string.profile_renamed, Toast.LENGTH_SHORT).show()
    // Runs after the rename so the labels show the new name.
    updateOverviewLabels()
}
