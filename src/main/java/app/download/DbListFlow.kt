/*
 * Wraps a flow of row lists and re-emits each list sorted by ascending id, so collectors see rows
 * in a stable order.
 */
package app.download

import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DbListFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<List<DownloadEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadEntity>>) {
        upstream.collect { list ->
            val sorted = list.sortedWith(OrderComparator())
            collector.emit(sorted)
        }
    }
}
