/*
 * Asks the user, through a dialog, whether to import the backup described by the given export
 * metadata into the given profile. The coroutine that calls confirm stays suspended until a button
 * handler or the cancel listener resumes it with the answer.
 */
package com.velretia.streamflix.fragments.settings

import androidx.appcompat.app.AlertDialog

import com.velretia.streamflix.R
import com.velretia.streamflix.backup.ExportMetadata
import com.velretia.streamflix.models.Profile

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfileImportConfirmation(
        private val fragment: SettingsMobileFragment,
        private val metadata: ExportMetadata,
        private val profile: Profile
) {
    // Suspends until the user picks OK (true), or Cancel or dismisses the dialog with back or outside (false)
    suspend fun confirm(): Boolean {
        // The message names the exported profile by profileName, or by profileId when profileName
        // is null, followed by the current profile's name.
        return suspendCoroutine { continuation ->
            AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.profile_import_warning_title)
                    .setMessage(fragment.getString(
                            R.string.profile_import_warning_message,
                            metadata.profileName ?: metadata.profileId,
                            profile.name
                    ))
                    .setPositiveButton(android.R.string.ok) { _, _ -> continuation.resume(true) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> continuation.resume(false) }
                    .setOnCancelListener { continuation.resume(false) }
                    .show()
        }
    }
}
