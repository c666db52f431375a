/*
 * Returns the onboarding flow from the use case for the home key. When isVisible is true, it first
 * persists false under the onboarding-visible key.
 */
package app.downloads.progress

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.onboarding.IsEnableOnboardingUseCase
import com.example.savefromNew.main.MainActivity
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.get

suspend fun MainActivity.subscribeOnboardingCoroutine(isVisible: Boolean): Flow<Boolean> {
    // edit suspends until the value is written, so the write finishes before the use case is
    // called.
    if (isVisible) get<DataStore<Preferences>>().edit {
        it[MainActivity.onboardingVisibleKey] = false
    }
    return get<IsEnableOnboardingUseCase>()(MainActivity.onboardingHomeKey)
}
