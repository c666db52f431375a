/*
 * Passes a download entity through a flow, first raising its count in manager.positionsById
 * through RunningStatusCounter.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class EntityFlowMapper(
    private val manager: DownloadsManager
) {
    /**
     * A null entity is emitted as null, and the count map is left untouched.
     */
    suspend operator fun invoke(entity: DownloadEntity?): Flow<Any?> {
        return entity?.let {
            flow<Any?> {
                RunningStatusCounter(
                    manager = manager,
                    entity = it
                )(this)
            }
        } ?: flowOf(entity)
    }
}
