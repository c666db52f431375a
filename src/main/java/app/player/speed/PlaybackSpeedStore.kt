package app.player.speed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import app.util.orEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The player's playback rate kept in DataStore; 1x until a rate is chosen.
 */
class PlaybackSpeedStore(dataStore: DataStore<Preferences>) {
    val store = dataStore

    /**
     * No stored rate means 1.0; with no distinct filter, any DataStore write re-emits, even to
     * other keys.
     */
    val speedFlow: Flow<Double> = store.data
        .orEmpty()
        .map { preferences -> preferences[SPEED_KEY] ?: 1.0 }

    /**
     * The same rate under the name the player reads it by.
     */
    val speed: Flow<Double>
        get() = speedFlow

    companion object {
        /**
         * The key name must stay fixed or saved rates are no longer found.
         */
        val SPEED_KEY: Preferences.Key<Double> = doublePreferencesKey("key_player_speed")
    }
}
