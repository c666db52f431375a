/*
 * Reads the stored download with the given id from the manager's repository and emits that one
 * result into the supplied collector.
 */
package app.download

import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.FlowCollector

class EntityFlowLoader(
    private val manager: DownloadsManager,
    private val entityId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        manager.database
            .repository()
            .getById(entityId)
            .let { collector.emit(it) }
    }
}
