/*
 * Requeues a download by saving its row back with status PENDING, then emits one Unit.
 */
package app.download

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun resumeUpdateCoroutine(
    info: DownloadEntity,
    manager: DownloadsManager
): Flow<Unit> = flow {
    // Id is assigned after copy() so update targets info's row.
    val updated = info.copy(status = DownloadsManager.DownloadState.PENDING).also {
        it.id = info.id
    }
    manager.database.repository().update(updated)
    emit(Unit)
}
