/*
 * Converts download requests into new pending database rows, writes them as one batch, then emits
 * one Unit so a caller can chain on completion.
 */
package app.download

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addDownloadsCoroutine(
    items: List<DownloadsManager.DownloadDto>,
    manager: DownloadsManager
): Flow<Unit> = flow {
    // Only url, domain, name, extension, hasAudio and needConvert come from each request; sizes
    // start at zero and remainingTime at -1.
    val entities = items.map { dto ->
        DownloadEntity(
            status = DownloadsManager.DownloadState.PENDING,
            downloadedSize = 0L,
            totalSize = 0L,
            remainingTime = -1L,
            url = dto.url,
            domain = dto.domain,
            name = dto.name,
            extension = dto.extension,
            hasAudio = dto.hasAudio,
            needConvert = dto.needConvert,
            filePath = "",
        )
    }
    manager.database.repository().updateAll(entities)
    emit(Unit)
}
