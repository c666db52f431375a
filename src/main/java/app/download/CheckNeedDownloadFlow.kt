/*
 * Picks the next download to start from a list of rows, emitting exactly one value: the first
 * PENDING row, or null when nothing should start.
 */
package app.download

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun checkNeedDownloadFlow(items: List<DownloadEntity>): Flow<DownloadEntity?> =
    flow {
        val running = items.firstOrNull {
            it.status == DownloadsManager.DownloadState.RUNNING ||
                    it.status == DownloadsManager.DownloadState.PREPARING
        }
        val pending = items.firstOrNull {
            it.status == DownloadsManager.DownloadState.PENDING
        }
        val converting = items.firstOrNull {
            it.status == DownloadsManager.DownloadState.CONVERTING
        }

        // Any RUNNING, PREPARING or CONVERTING row blocks new work, so a PENDING row is returned
        // only when none exist; for example, [RUNNING, PENDING] emits null.
        if (running != null || converting != null) {
            emit(null)
            return@flow
        }

        if (pending == null) {
            emit(null)
            return@flow
        }

        emit(pending)
    }
