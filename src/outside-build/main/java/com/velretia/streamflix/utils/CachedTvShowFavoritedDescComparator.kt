/*
 * Sorts cached TV shows by favorited time, newest first; a missing time counts as zero.
 */
package com.velretia.streamflix.utils

class CachedTvShowFavoritedDescComparator : Comparator<UserDataCache.CachedTvShow> {
    override fun compare(
        o1: UserDataCache.CachedTvShow,
        o2: UserDataCache.CachedTvShow
    ): Int = compareValues(o2.favoritedAtMillis ?: 0L, o1.favoritedAtMillis ?: 0L)
}
