package com.velretia.streamflix.fragments.settings

import android.content.Intent
import android.widget.Toast
import com.velretia.streamflix.R
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.ProfileManager

suspend fun deleteProfileAndNotify(fragment: SettingsTvFragment, profile: Profile) {
    // On false, only the error toast shows and the restart is skipped.
    if (ProfileManager.deleteProfile(profile.id)) {
        Toast.makeText(fragment.requireContext(), R.string.profile_deleted, Toast.LENGTH_SHORT).show()
        
        // If the deleted profile is the active one, restart the activity
        if (ProfileManager.getActiveProfile()?.id == profile.id) {
            val activity = fragment.requireActivity()
            activity.finish()
            // Targets this activity's own class, so the host screen is relaunched.
            val intent = Intent(activity, activity::class.java)
            activity.startActivity(intent)
        }
    } else {
        Toast.makeText(fragment.requireContext(), R.string.profile_delete_error, Toast.LENGTH_SHORT).show()
    }
}
