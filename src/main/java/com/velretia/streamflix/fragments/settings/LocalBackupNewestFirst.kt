/*
 * Sorts files by last-modified time, newest first, by comparing b's timestamp with a's.
 */
package com.velretia.streamflix.fragments.settings

import java.io.File
import java.util.Comparator

class LocalBackupNewestFirst : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
