/*
 * Sets the provider_url preference summary from onChangeUrl(true).
 */
package com.velretia.streamflix.fragments.settings

import androidx.preference.EditTextPreference

import com.velretia.streamflix.providers.ProviderConfigUrl

private suspend fun SettingsMobileFragment.setProviderUrlSummary(
    configProvider: ProviderConfigUrl?,
) {
    (findPreference<EditTextPreference?>("provider_url"))
        ?.apply {
            // Reached only when provider_url exists; a null configProvider then throws.
            summary = configProvider!!.onChangeUrl(true)
        }
}
