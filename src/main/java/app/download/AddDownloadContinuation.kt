package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the row's download through the gateway and emits the path of the file it writes; modTime
 * is the row id, which names the file and tags the gateway's status reports.
 */
class AddDownloadContinuation(
    private val gateway: DownloadGateway,
    private val modTime: Long,
    private val needConvert: Boolean,
    private val ext: String,
    private val url: String,
    private val name: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect calls gateway.add anew; this flow keeps no state between collections.
        gateway.add(url, needConvert, ext, name, modTime).collect(collector)
    }
}
