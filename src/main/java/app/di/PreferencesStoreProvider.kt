/*
 * Wraps the scope's SharedPreferences, the type that SharedPreferencesProvider returns, in a
 * PreferencesManager.
 */
package app.di

import app.definition.DefinitionParameters
import app.di.lookup.Scope
import preferences.PreferencesManager

internal object PreferencesStoreProvider : (Scope, DefinitionParameters) -> PreferencesManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferencesManager {
        return PreferencesManager(sharedPreferences = scope.get())
    }
}
