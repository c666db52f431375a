/*
 * Maps each preferences snapshot to the stored signature key by wrapping the downstream collector,
 * so every upstream emission becomes one key string.
 */
package app.youtube.download

import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.main.RemoteConfigHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignatureKeyFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(SignatureKeyCollector(collector))

    class SignatureKeyCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A snapshot without the key throws IllegalStateException, which ends collection.
            downstream.emit(value[RemoteConfigHelper.SIGNATURE_KEY] ?: error("Not found key"))
        }
    }
}
