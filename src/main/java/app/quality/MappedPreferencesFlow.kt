package app.quality

import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.browser.quality.QualityPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preference snapshot to the time until which the Wi-Fi tip stays hidden; 0 when it was
 * never shown.
 */
class MappedPreferencesFlow(private val upstream: Flow<Preferences>) : Flow<Long> {

    /**
     * Emits once per upstream snapshot, in order. Nothing here catches, so an upstream failure
     * ends collection with that error.
     */
    override suspend fun collect(collector: FlowCollector<Long>) =
        upstream.collect { preferences ->
            collector.emit(preferences[QualityPresenter.wifiTipsDateKey] ?: 0L)
        }
}
