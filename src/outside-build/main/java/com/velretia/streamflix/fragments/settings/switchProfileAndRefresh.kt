/*
 * Switches the active profile and then chooses how much of the UI to refresh. The new profile's
 * language and the current selected theme are read after the switch. They are compared with the
 * values the caller captured before it. Any difference relaunches the activity; otherwise only the
 * provider home of MainMobileActivity is rebuilt.
 */
package com.velretia.streamflix.fragments.settings

import android.content.Intent

import com.velretia.streamflix.activities.main.MainMobileActivity
import com.velretia.streamflix.models.Profile
import com.velretia.streamflix.utils.AppLanguageManager
import com.velretia.streamflix.utils.ProfileManager
import com.velretia.streamflix.utils.UserPreferences

internal suspend fun SettingsMobileFragment.switchProfileAndRefresh(
    profile: Profile,
    oldProfileLanguage: String?,
    oldSelectedTheme: String?
) {
    ProfileManager.switchToProfile(profile.id)
    val newProfileLanguage = AppLanguageManager.getProfileLanguage(requireContext(), profile.id)
    val newSelectedTheme = UserPreferences.selectedTheme
    // A null old language counts as "system", so null before and "system" after is treated as no
    // change.
    val contextAffectingSettingsWereChanged = (newProfileLanguage != (oldProfileLanguage ?: "system")) ||
        (newSelectedTheme != oldSelectedTheme)

    if (contextAffectingSettingsWereChanged) {
        val activity = requireActivity()
        activity.finish()
        activity.startActivity(Intent(activity, activity.javaClass))
    } else {
        // Language and Theme did not change: skip activity recreation and update only the profile dependant parts
        val mainActivity = requireActivity() as? MainMobileActivity
        mainActivity?.recreateProviderHome()
    }
}
