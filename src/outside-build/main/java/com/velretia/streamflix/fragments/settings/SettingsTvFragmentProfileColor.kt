package com.velretia.streamflix.fragments.settings

import android.widget.Toast
import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

/**
 * Nothing happens when setProfileColor returns false. Only a successful change shows the toast
 * and, for the active profile, recreates the activity.
 */
internal suspend fun SettingsTvFragment.applyProfileColor(profile: Profile, color: Int) {
    if (ProfileManager.setProfileColor(profile.id, color)) {
        Toast.makeText(requireContext(), R.string.profile_color_changed, Toast.LENGTH_SHORT).show()

        // If we changed the color of the CURRENT profile, refresh UI
        if (profile.id == ProfileManager.getActiveProfileId()) {
            // Restart activity to apply color changes
            requireActivity().recreate()
        }
    }
}
