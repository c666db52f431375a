package app.onboarding

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.util.orEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Reads an onboarding flag from DataStore. A flag that was never written counts as enabled, so a
 * tip shows until its screen stores false.
 */
class IsEnableOnboardingUseCase(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Any DataStore write re-emits data; distinctUntilChanged keeps writes to other keys from
     * re-emitting the same flag.
     */
    operator fun invoke(key: Preferences.Key<Boolean>): Flow<Boolean> =
        dataStore.data
            .orEmpty()
            .map { preferences -> preferences[key] ?: true }
            .distinctUntilChanged()
}
