/*
 * Logs an analytics event named for the entity's state, with domain, size, format and conversion
 * flag as parameters, then emits Unit. On success it also adds the count kept in positionsById and
 * clears that entry.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.FlowCollector
import app.util.getSourceName

class StatusEventSender(
    private val entity: DownloadEntity,
    private val manager: DownloadsManager
) {
    suspend operator fun invoke(runningFlow: FlowCollector<Any?>) {
        // Any other state gives an empty name, so nothing is logged, yet Unit is still emitted at
        // the end.
        val event = when (entity.status) {
            DownloadsManager.DownloadState.RUNNING -> "app_download_start"
            DownloadsManager.DownloadState.ERROR -> "app_download_error"
            DownloadsManager.DownloadState.PAUSED -> "app_download_paused"
            DownloadsManager.DownloadState.SUCCESS -> "app_download_finish"
            else -> ""
        }
        if (event.isNotEmpty()) {
            manager.analyticsManager.logEvent(
                event = event,
                params = mapOf(
                    "domain" to getSourceName(entity.domain),
                    "file_size" to entity.totalSize,
                    "file_format" to entity.extension,
                    "need_convert" to entity.needConvert
                ).let {
                    if (entity.status == DownloadsManager.DownloadState.SUCCESS) {
                        // With no count stored under this lastModified key the duration is 0; a
                        // stored count of 3 is sent as the string "3".
                        val time = manager.positionsById[entity.lastModified] ?: 0
                        val stringMutableMap = it.toMutableMap()
                        stringMutableMap["duration"] = time.toString()
                        // Removing the entry means a later success under the same key starts
                        // counting from scratch.
                        manager.positionsById.remove(entity.lastModified)
                        stringMutableMap
                    } else {
                        it
                    }
                }
            )
        }
        runningFlow.emit(Unit)
    }
}
