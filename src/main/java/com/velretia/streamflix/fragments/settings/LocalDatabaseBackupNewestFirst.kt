/*
 * Sorts files newest first: swapping a and b in the lastModified comparison reverses the ascending
 * order.
 */
package com.velretia.streamflix.fragments.settings

import java.io.File
import java.util.Comparator

class LocalDatabaseBackupNewestFirst : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
