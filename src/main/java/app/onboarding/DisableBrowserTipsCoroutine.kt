/*
 * Stores false under BrowserPresenter's onboarding key in the preferences being edited, switching
 * that flag off.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.browser.browser.BrowserPresenter

internal fun MutablePreferences.disableBrowserTips() {
    this[BrowserPresenter.onboardingKey] = false
}
