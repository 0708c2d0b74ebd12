/*
 * Switches the active profile, then compares language and theme with the earlier values to choose
 * between restarting the activity and a lighter provider-home refresh.
 */
package com.velretia.streamflix.fragments.settings

import android.content.Intent
import com.velretia.streamflix.activities.main.MainTvActivity
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.AppLanguageManager
import com.velretia.streamflix.utils.ProfileManager
import com.velretia.streamflix.utils.UserPreferences

internal suspend fun SettingsTvFragment.applyProfileSwitch(
    profile: Profile,
    oldLang: String?,
    oldTheme: String?
) {
    ProfileManager.switchToProfile(profile.id)

    // Both values are read after switchToProfile, so they are compared with the pre-switch values
    // passed in.
    val newLang = AppLanguageManager.getProfileLanguage(requireContext(), profile.id)
    val newTheme = UserPreferences.selectedTheme

    // A null oldLang is treated as "system", so null followed by "system" counts as unchanged.
    if (newLang != (oldLang ?: "system") || newTheme != oldTheme) {
        val activity = requireActivity()
        activity.finish()
        activity.startActivity(Intent(activity, activity.javaClass))
    } else {
        // Safe case: just refresh provider-related UI
        val activity = requireActivity()
        if (activity is MainTvActivity) {
            activity.recreateProviderHome()
        }
    }
}
