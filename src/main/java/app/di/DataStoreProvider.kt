/*
 * Creates the app's preferences DataStore, which reads and writes the file named by
 * DataStoreFileProvider.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object DataStoreProvider : (Scope, DefinitionParameters) -> DataStore<Preferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DataStore<Preferences> {
        // No migrations run, and the store works in its own IO scope rather than
        // CoroutineScopeProvider's. Each call makes a new store, and DataStore forbids two active
        // instances on one file, so this must not be invoked again while an earlier store is
        // active.
        return PreferenceDataStoreFactory.create(
            produceFile = DataStoreFileProvider(scope),
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }
}
