/*
 * Maps a loaded download entity to a flow that logs its status event through StatusEventSender and
 * then emits Unit.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class EntityEmitter(
    private val manager: DownloadsManager
) {
    /**
     * A null entity skips logging, and flowOf(Unit) keeps the same single emission.
     */
    suspend operator fun invoke(entity: DownloadEntity?): Flow<Any?> {
        return entity?.let {
            flow<Any?> {
                StatusEventSender(
                    entity = it,
                    manager = manager
                )(this)
            }
        } ?: flowOf(Unit)
    }
}
