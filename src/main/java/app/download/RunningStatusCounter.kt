/*
 * Counts each pass of an entity in manager.positionsById under its lastModified key, then emits
 * the entity unchanged.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.FlowCollector

class RunningStatusCounter(
    private val manager: DownloadsManager,
    private val entity: DownloadEntity
) {
    suspend operator fun invoke(runningFlow: FlowCollector<Any?>) {
        manager.positionsById.let {
            // A missing key starts from 0, so the first pass stores 1.
            it[entity.lastModified] = (it[entity.lastModified] ?: 0) + 1
        }
        runningFlow.emit(entity)
    }
}
