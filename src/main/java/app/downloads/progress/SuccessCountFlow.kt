/*
 * Maps each upstream list of downloads to how many have succeeded, emitting one count per list in
 * order.
 */
package app.downloads.progress

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessCountFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object : FlowCollector<List<DownloadEntity>> {
            override suspend fun emit(value: List<DownloadEntity>) {
                var count = 0
                for (item in value) {
                    // Only SUCCESS counts, so [SUCCESS, RUNNING, SUCCESS] emits 2 and an empty
                    // list emits 0.
                    if (item.status == DownloadState.SUCCESS) count++
                }
                collector.emit(count)
            }
        })
    }
}
