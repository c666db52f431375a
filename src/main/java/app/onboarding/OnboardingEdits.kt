package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences

// The DataStore edits of the onboarding screens as transforms for DataStore.edit, the form
// OnboardingPresenter passes them in.

class DisableHomeTipsCoroutine : suspend (MutablePreferences) -> Unit {
    /**
     * Each class is one edit; passed to DataStore.edit, it runs inside that call's single atomic
     * transaction.
     */
    override suspend fun invoke(preferences: MutablePreferences) = preferences.disableHomeTips()
}

class DisableBrowserTipsCoroutine : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.disableBrowserTips()
}

class DisableFilesTipsCoroutine : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.disableFilesTips()
}

class DisablePlayerTipsCoroutine : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.disablePlayerTips()
}

/**
 * Carries the value to store, so one class covers both showing and hiding.
 */
class SetOnboardingVisibilityCoroutine(
    private val isVisible: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) =
        preferences.setOnboardingVisibility(isVisible)
}
