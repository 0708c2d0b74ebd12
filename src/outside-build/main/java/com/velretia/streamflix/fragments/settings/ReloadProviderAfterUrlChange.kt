/*
 * Applies a provider URL change, then announces the provider change.
 */
package com.velretia.streamflix.fragments.settings

import com.velretia.streamflix.providers.ProviderConfigUrl
import com.velretia.streamflix.utils.ProviderChangeNotifier

private suspend fun SettingsMobileFragment.reloadProviderAfterUrlChange(
    configProvider: ProviderConfigUrl,
) {
    configProvider.onChangeUrl()
    // Sent only after onChangeUrl returns.
    ProviderChangeNotifier.notifyProviderChanged()
}
