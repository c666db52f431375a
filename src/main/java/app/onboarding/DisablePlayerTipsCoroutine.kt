/*
 * Stores false under MediaPlayerPresenter's onboarding key in the preferences being edited,
 * switching that flag off.
 */
package app.onboarding

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.player.MediaPlayerPresenter

internal fun MutablePreferences.disablePlayerTips() {
    this[MediaPlayerPresenter.ONBOARDING_KEY] = false
}
