/*
 * Orders download rows by ascending id through compareValues, which DbListFlow uses for sorting.
 */
package app.download

import app.downloads.DownloadEntity

class OrderComparator : Comparator<DownloadEntity> {
    override fun compare(
        o1: DownloadEntity,
        o2: DownloadEntity
    ): Int {
        return compareValues(o1.id, o2.id)
    }
}
