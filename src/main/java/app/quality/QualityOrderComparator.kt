/*
 * Orders DownloadDto items by the value that QualityPresenter.readStoredQuality returns for each
 * one's quality, lowest first; compareValues compares the two results, so a null would sort before
 * any non-null value.
 */
package app.quality

import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager
import java.util.Comparator

/**
 * Сравнивает по качеству
 */
class QualityOrderComparator(private val presenter: QualityPresenter) :
    Comparator<DownloadsManager.DownloadDto> {
    override fun compare(o1: DownloadsManager.DownloadDto, o2: DownloadsManager.DownloadDto): Int {
        val a =
            QualityPresenter.readStoredQuality(presenter, o1.quality)
        val b =
            QualityPresenter.readStoredQuality(presenter, o2.quality)
        return compareValues(a, b)
    }
}
