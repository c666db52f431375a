/*
 * Wraps StatusUpdater in a flow, so a reported status is merged into the loaded entity, saved, and
 * the saved copy emitted.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class EntityUpdateMapper(
    private val status: DownloadsManager.DownloadStatus,
    private val manager: DownloadsManager
) {
    /**
     * When the entity is null, nothing is saved and the flow emits that null once.
     */
    suspend operator fun invoke(entity: DownloadEntity?): Flow<Any?> {
        return entity?.let {
            flow<Any?> {
                StatusUpdater(
                    entity = it,
                    updateInfo = status,
                    manager = manager
                )(this)
            }
        } ?: flowOf(entity)
    }
}
