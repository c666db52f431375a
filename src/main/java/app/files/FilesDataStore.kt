/*
 * Stores the files screen layout type as an int in a Preferences DataStore and exposes it as a
 * flow that starts at 0 when nothing is saved.
 */
package app.files

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class FilesDataStore(private val dataStore: DataStore<Preferences>) {

    val layoutTypeFlow: Flow<Int> = dataStore.data
        .catch { throwable ->
            if (throwable is IOException) {
                // An IOException while reading is turned into empty preferences, so the flow emits
                // 0 instead of failing; other errors still propagate.
                emit(emptyPreferences())
            } else {
                throw throwable
            }
        }
        .map { preferences ->
            preferences[LAYOUT_TYPE_KEY] ?: 0
        }

    suspend fun updateLayoutType(layoutType: Int) {
        dataStore.edit { preferences ->
            preferences[LAYOUT_TYPE_KEY] = layoutType
        }
    }

    companion object PreferencesKeys {
        val LAYOUT_TYPE_KEY = intPreferencesKey("layout_type")
    }
}
