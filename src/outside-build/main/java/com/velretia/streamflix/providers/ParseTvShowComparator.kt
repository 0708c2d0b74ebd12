/*
 * Orders seasons by ascending number through compareValues.
 */
package com.velretia.streamflix.providers

import com.velretia.streamflix.models.Season

class ParseTvShowComparator<T: Season> : kotlin.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.number, b.number)
    }
}
