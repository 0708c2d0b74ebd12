/*
 * Sorts cached episodes by last engagement time, newest first; a missing time counts as zero.
 */
package com.velretia.streamflix.utils

class CachedEpisodeEngagementDescComparator : Comparator<UserDataCache.CachedEpisode> {
    override fun compare(
        o1: UserDataCache.CachedEpisode,
        o2: UserDataCache.CachedEpisode
    ): Int = compareValues(o2.lastEngagementTimeUtcMillis ?: 0L, o1.lastEngagementTimeUtcMillis ?: 0L)
}
