/*
 * Stores false under MainActivity's home onboarding key in the preferences being edited, switching
 * it off.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.main.MainActivity

internal fun MutablePreferences.disableHomeTips() {
    this[MainActivity.onboardingHomeKey] = false
}
