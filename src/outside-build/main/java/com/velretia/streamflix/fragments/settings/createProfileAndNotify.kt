/*
 * Creates a named profile through ProfileManager and then shows a short confirmation toast, as a
 * mobile-fragment extension and as a function taking a TV fragment.
 */
package com.velretia.streamflix.fragments.settings

import android.widget.Toast

import com.velretia.streamflix.R
import com.velretia.streamflix.utils.ProfileManager

internal suspend fun SettingsMobileFragment.createProfileAndNotify(name: String) {
    ProfileManager.createProfile(name)
    Toast.makeText(requireContext(), R.string.profile_created, Toast.LENGTH_SHORT).show()
}

suspend fun createProfileAndNotify(fragment: SettingsTvFragment, name: String) {
    ProfileManager.createProfile(name)
    Toast.makeText(fragment.requireContext(), R.string.profile_created, Toast.LENGTH_SHORT).show()
}
