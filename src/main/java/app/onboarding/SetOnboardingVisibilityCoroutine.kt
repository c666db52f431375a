/*
 * Stores the given flag under MainActivity's onboarding visibility key in the preferences being
 * edited.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.main.MainActivity

internal fun MutablePreferences.setOnboardingVisibility(isVisible: Boolean) {
    this[MainActivity.onboardingVisibleKey] = isVisible
}
