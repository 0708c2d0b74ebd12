package com.velretia.streamflix.fragments.settings

import android.content.Intent
import android.widget.Toast

import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

internal suspend fun SettingsMobileFragment.deleteProfileAndNotify(profile: Profile) {
    // On failure only the error toast is shown and the activity keeps running.
    val success = ProfileManager.deleteProfile(profile.id)
    if (success) {
        Toast.makeText(requireContext(), R.string.profile_deleted, Toast.LENGTH_SHORT).show()
        // If we deleted the active profile, force UI refresh by restarting the activity
        if (ProfileManager.activeProfile?.id == profile.id) {
            val activity = requireActivity()
            // Finishing first means the relaunched instance replaces this one instead of stacking
            // above it.
            activity.finish()
            activity.startActivity(Intent(activity, activity.javaClass))
        }
    } else {
        Toast.makeText(requireContext(), R.string.profile_delete_error, Toast.LENGTH_SHORT).show()
    }
}
