package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import app.downloads.DownloadEntity

/**
 * Builds a two-stage pipeline for one status report: load the stored row by id, then write the
 * reported progress onto it.
 */
class DownloadStatusCollector(
    private val manager: DownloadsManager
) {
    // Loads the stored entity for the reported status and maps it to the update flow.
    suspend operator fun invoke(updateInfo: DownloadsManager.DownloadStatus): Flow<Any?> {
        val id = updateInfo.id
        val entityFlowLoader = EntityFlowLoader(manager, id)
        val entityUpdateMapper = EntityUpdateMapper(updateInfo, manager)
        // a_2.s is called here with the loader flow and the mapper; the result is the mapper's
        // flow.
        return flow<Any?> { entityFlowLoader(this) }
            .flatMapLatest { entityUpdateMapper(it as DownloadEntity?) }
    }
}
