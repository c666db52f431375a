/*
 * Merges a reported download status into the stored entity, writes the result to the repository,
 * then emits it.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.FlowCollector

class StatusUpdater(
    private val entity: DownloadEntity,
    private val updateInfo: DownloadsManager.DownloadStatus,
    private val manager: DownloadsManager
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A null filePath in the report keeps the entity's existing path, the other fields are
        // replaced outright, and lastModified is set explicitly on the copy.
        entity.copy(
            filePath = updateInfo.filePath ?: entity.filePath,
            status = updateInfo.status,
            downloadedSize = updateInfo.downloadedSize,
            totalSize = updateInfo.totalSize,
            remainingTime = updateInfo.remainingTime
        ).also { it.lastModified = entity.lastModified }
            .also { manager.database.repository().update(it) }
            .let { collector.emit(it) }
    }
}
