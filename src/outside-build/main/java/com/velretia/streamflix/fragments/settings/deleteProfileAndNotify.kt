/*
 * Deletes a profile and reports the outcome with a toast, in mobile and TV variants. Each variant
 * picks the success or error toast from the Boolean that deleteProfile returns. After a success,
 * it compares the deleted id with the active profile's id. On a match, it finishes the current
 * activity and starts a new instance of the same activity class.
 */
package com.velretia.streamflix.fragments.settings

import android.content.Intent
import android.widget.Toast

import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

internal suspend fun SettingsMobileFragment.deleteProfileAndNotify(profile: Profile) {
    val success = ProfileManager.deleteProfile(profile.id)
    if (success) {
        Toast.makeText(requireContext(), R.string.profile_deleted, Toast.LENGTH_SHORT).show()
        // If we deleted the active profile, force UI refresh by restarting the activity
        if (ProfileManager.activeProfile?.id == profile.id) {
            val activity = requireActivity()
            // The same activity class is relaunched, so the screen is rebuilt from a fresh
            // instance instead of being updated in place.
            activity.finish()
            activity.startActivity(Intent(activity, activity.javaClass))
        }
    } else {
        Toast.makeText(requireContext(), R.string.profile_delete_error, Toast.LENGTH_SHORT).show()
    }
}

suspend fun deleteProfileAndNotify(fragment: SettingsTvFragment, profile: Profile) {
    if (ProfileManager.deleteProfile(profile.id)) {
        Toast.makeText(fragment.requireContext(), R.string.profile_deleted, Toast.LENGTH_SHORT).show()
        
        // If the deleted profile is the active one, restart the activity
        if (ProfileManager.getActiveProfile()?.id == profile.id) {
            val activity = fragment.requireActivity()
            activity.finish()
            val intent = Intent(activity, activity::class.java)
            activity.startActivity(intent)
        }
    } else {
        Toast.makeText(fragment.requireContext(), R.string.profile_delete_error, Toast.LENGTH_SHORT).show()
    }
}
