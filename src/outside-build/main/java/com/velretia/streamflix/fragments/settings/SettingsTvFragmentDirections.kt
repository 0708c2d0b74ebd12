/*
 * Exposes the TV settings screen's navigation actions by passing each call straight to the
 * matching global action in NavMainGraphTvDirections, so callers get NavDirections without using
 * the graph-level class.
 */
package com.velretia.streamflix.fragments.settings

import androidx.navigation.NavDirections
import com.velretia.streamflix.NavMainGraphTvDirections
import com.velretia.streamflix.models.Video

/**
 * The private constructor leaves the companion's functions as the only way in.
 */
class SettingsTvFragmentDirections private constructor() {
    companion object {
        fun actionGlobalProviders(): NavDirections = NavMainGraphTvDirections.actionGlobalProviders()
        fun actionGlobalProfiles(): NavDirections = NavMainGraphTvDirections.actionGlobalProfiles()
        /**
         * preferredServerName defaults to null, so callers may leave it out.
         */
        fun actionGlobalPlayer(
            id: String,
            title: String,
            subtitle: String,
            videoType: Video.Type,
            preferredServerName: String? = null,
        ): NavDirections = NavMainGraphTvDirections.actionGlobalPlayer(
            id, title, subtitle, videoType, preferredServerName
        )

        fun actionGlobalTvShow(
            id: String,
            poster: String?,
            banner: String?,
        ): NavDirections = NavMainGraphTvDirections.actionGlobalTvShow(id, poster, banner)

        fun actionGlobalMovie(id: String): NavDirections = NavMainGraphTvDirections.actionGlobalMovie(id)
    }
}
