/*
 * Logs an analytics event describing a deleted download, then emits one Unit without touching the
 * database.
 */
package app.download

import app.downloads.DownloadEntity
import app.util.getSourceName
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun removeEventCoroutine(
    manager: DownloadsManager,
    info: DownloadEntity
): Flow<Unit> = flow {
    // Domain goes through getSourceName first; size, extension and needConvert are sent as stored.
    manager.analyticsManager.logEvent(
        event = "app_download_delete",
        params = mapOf(
            "domain" to getSourceName(info.domain),
            "file_size" to info.totalSize,
            "file_format" to info.extension,
            "need_convert" to info.needConvert
        )
    )
    emit(Unit)
}
