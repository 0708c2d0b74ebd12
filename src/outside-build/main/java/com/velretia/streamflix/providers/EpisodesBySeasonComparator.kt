/*
 * Orders episodes by ascending number only, ignoring season.
 */
package com.velretia.streamflix.providers

import com.velretia.streamflix.models.Episode

class EpisodesBySeasonComparator<T: Episode> : kotlin.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.number, b.number)
    }
}
