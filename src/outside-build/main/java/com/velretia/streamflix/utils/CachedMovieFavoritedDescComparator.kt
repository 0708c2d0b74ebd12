/*
 * Sorts cached movies by favorited time, newest first; a missing time counts as zero.
 */
package com.velretia.streamflix.utils

class CachedMovieFavoritedDescComparator : Comparator<UserDataCache.CachedMovie> {
    override fun compare(
        o1: UserDataCache.CachedMovie,
        o2: UserDataCache.CachedMovie
    ): Int = compareValues(o2.favoritedAtMillis ?: 0L, o1.favoritedAtMillis ?: 0L)
}
