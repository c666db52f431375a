/*
 * Exposes the background-listening setting as a Flow of Boolean read from a Preferences DataStore.
 * Each emission reads BACKGROUND_LISTENING_KEY, and a missing value counts as true, so listening
 * is on until something writes false.
 */
package app.playermenu

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class BackgroundListeningDatastore(val dataStore: DataStore<Preferences>) {
    /**
     * Read failures recovered here also yield true, since the substituted empty preferences have
     * no value for the key.
     */
    val backgroundListening = dataStore.data
        .catch { throwable: Throwable ->
            // Unreadable storage falls back to empty preferences; other errors propagate
            if (throwable is IOException) {
                emit(emptyPreferences())
            } else {
                throw throwable
            }
        }
        .map { preferences: Preferences -> preferences[BACKGROUND_LISTENING_KEY] ?: true }

    companion object {
        /**
         * Writers must use this same key, as updateBackgroundListeningCoroutine does, or the Flow
         * keeps reporting the default.
         */
        val BACKGROUND_LISTENING_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("background_listening")
    }
}
