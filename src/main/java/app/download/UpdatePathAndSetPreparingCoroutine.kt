/*
 * Stores the file path produced for a download and moves its row to PREPARING, emitting one Unit
 * after the write.
 */
package app.download

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updatePathAndSetPreparingCoroutine(
    info: DownloadEntity,
    path: String,
    manager: DownloadsManager
): Flow<Unit> = flow {
    val updated = info.copy(
        status = DownloadsManager.DownloadState.PREPARING,
        filePath = path
    ).also {
        // Reassigning id keeps update on info's row; PREPARING then stops checkNeedDownloadFlow
        // from starting another row.
        it.id = info.id
    }
    manager.database.repository().update(updated)
    emit(Unit)
}
