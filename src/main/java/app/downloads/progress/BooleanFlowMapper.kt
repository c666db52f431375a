/*
 * Maps each Preferences value from the upstream flow to the files-badge flag, emitting false
 * whenever that key is absent.
 */
package app.downloads.progress

import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowMapper(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it[MainActivity.filesBadgeVisibleKey] ?: false)
        }
    }
}
