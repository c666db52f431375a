/*
 * Compares DownloadDto items in the same way as QualityOrderComparator: each quality goes through
 * QualityPresenter.readStoredQuality with the given presenter, and compareValues puts the results
 * in ascending order with nulls first.
 */
package app.quality

import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager
import java.util.Comparator

/**
 * Сравнивает по качеству
 */
class QualityOrderTieComparator(private val presenter: QualityPresenter) :
    Comparator<DownloadsManager.DownloadDto> {
    override fun compare(o1: DownloadsManager.DownloadDto, o2: DownloadsManager.DownloadDto): Int {
        val a =
            QualityPresenter.readStoredQuality(presenter, o1.quality)
        val b =
            QualityPresenter.readStoredQuality(presenter, o2.quality)
        return compareValues(a, b)
    }
}
