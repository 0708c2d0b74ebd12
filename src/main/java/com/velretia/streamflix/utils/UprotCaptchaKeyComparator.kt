/*
 * Orders string keys by their integer value, non-numeric keys counting as zero.
 */
package com.velretia.streamflix.utils

class UprotCaptchaKeyComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(o1.toIntOrNull() ?: 0, o2.toIntOrNull() ?: 0)
    }
}
