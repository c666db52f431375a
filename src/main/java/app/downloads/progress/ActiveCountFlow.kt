/*
 * Turns each list of downloads emitted upstream into one count of those still in progress,
 * emitting one number per list.
 */
package app.downloads.progress

import app.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveCountFlow(
    private val upstream: Flow<List<DownloadEntity>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object : FlowCollector<List<DownloadEntity>> {
            override suspend fun emit(value: List<DownloadEntity>) {
                var count = 0
                for (item in value) {
                    // Running, paused, pending and preparing all count as active; every other
                    // status is skipped, so an empty list emits zero.
                    when (item.status) {
                        DownloadState.RUNNING,
                        DownloadState.PAUSED,
                        DownloadState.PENDING,
                        DownloadState.PREPARING -> count++
                        else -> {}
                    }
                }
                collector.emit(count)
            }
        })
    }
}
