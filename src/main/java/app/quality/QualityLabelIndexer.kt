/*
 * Maps a quality label, ignoring case, to a rank from 0 for ld up to 6 for 4k, or -1 if the label
 * is not listed.
 */
package app.quality

import java.util.Locale

object QualityLabelIndexer {
    fun indexOf(str: String): Int {
        return when (str.lowercase(Locale.ROOT)) {
            "ld" -> 0
            "2d" -> 1
            "sd" -> 2
            "3d" -> 3
            "hd" -> 4
            "4d" -> 5
            "4k" -> 6
            else -> -1
        }
    }

    operator fun invoke(str: String): Int = indexOf(str)
}
