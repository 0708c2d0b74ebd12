package com.velretia.streamflix.fragments.settings

import android.widget.Toast
import com.velretia.streamflix.R
import com.velretia.streamflix.utils.ProfileManager

suspend fun createProfileAndNotify(fragment: SettingsTvFragment, name: String) {
    ProfileManager.createProfile(name)
    // Shown only if createProfile returned without throwing.
    Toast.makeText(fragment.requireContext(), R.string.profile_created, Toast.LENGTH_SHORT).show()
}
