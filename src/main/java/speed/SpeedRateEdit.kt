package speed

import androidx.datastore.preferences.core.MutablePreferences
import app.player.speed.PlaybackSpeedStore

/**
 * DataStore edit that stores the chosen playback rate.
 */
class SpeedRateEdit(private val speed: Double) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any stored rate; the value is saved as given, unchecked.
        preferences[PlaybackSpeedStore.SPEED_KEY] = speed
    }
}
