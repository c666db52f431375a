/*
 * Stores false under AllFilesPresenter's onboarding key in the preferences being edited, switching
 * that flag off.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.files.allfiles.AllFilesPresenter

internal fun MutablePreferences.disableFilesTips() {
    this[AllFilesPresenter.ONBOARDING_KEY] = false
}
