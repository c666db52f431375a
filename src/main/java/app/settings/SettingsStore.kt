/*
 * Wraps the Preferences DataStore that the settings dialog reads enabled features from.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SettingsStore(
    val dataStore: DataStore<Preferences>
)
