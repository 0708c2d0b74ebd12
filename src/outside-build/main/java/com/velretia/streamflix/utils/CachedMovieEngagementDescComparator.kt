/*
 * Sorts cached movies by last engagement time, newest first; a missing time counts as zero.
 */
package com.velretia.streamflix.utils

class CachedMovieEngagementDescComparator : Comparator<UserDataCache.CachedMovie> {
    override fun compare(
        o1: UserDataCache.CachedMovie,
        o2: UserDataCache.CachedMovie
    ): Int = compareValues(o2.lastEngagementTimeUtcMillis ?: 0L, o1.lastEngagementTimeUtcMillis ?: 0L)
}
