package com.velretia.streamflix.fragments.settings

import android.widget.Toast

import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

internal suspend fun SettingsMobileFragment.setProfileColorAndNotify(profile: Profile, color: Int) {
    // When this returns false, no toast is shown and nothing is recreated.
    val success = ProfileManager.setProfileColor(profile.id, color)
    if (success) {
        Toast.makeText(requireContext(), R.string.profile_color_changed, Toast.LENGTH_SHORT).show()
        // If we changed the color of the active profile, recreate the activity to apply it
        if (profile.id == ProfileManager.getActiveProfileId()) {
            // Recreate rebuilds this activity in place so the new color is applied.
            requireActivity().recreate()
        }
    }
}
