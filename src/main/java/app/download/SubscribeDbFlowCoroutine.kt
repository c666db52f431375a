/*
 * Starts the row chosen by checkNeedDownloadFlow through AddDownloadContinuation and records each
 * path it yields; a null row just emits one Unit.
 */
package app.download

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

fun subscribeDbFlowCoroutine(
    info: DownloadEntity?,
    manager: DownloadsManager
): Flow<Unit> {
    return if (info != null) {
        val continuation = AddDownloadContinuation(
            gateway = manager.gateway,
            modTime = info.id,
            needConvert = info.needConvert,
            ext = info.extension,
            url = info.url,
            name = info.name
        )
        // flatMapLatest cancels an unfinished update when a newer path arrives, so only the latest
        // path's write completes.
        continuation.flatMapLatest { path ->
            updatePathAndSetPreparingCoroutine(info, path, manager)
        }
    } else {
        flowOf(Unit)
    }
}
