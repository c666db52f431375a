/*
 * Turns each emitted Preferences snapshot into the set under SplashRepository.featuresKey, joined
 * with ", ", so {a, b} becomes "a, b". A missing key emits an empty string, and each collection
 * collects upstream anew.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.features.splash.SplashRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledFeaturesFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { preferences: Preferences ->
            val enabledFeatures: String =
                preferences[SplashRepository.featuresKey]?.joinToString() ?: ""
            collector.emit(enabledFeatures)
        }
    }
}
