/*
 * Creates a FilesPresenter with the per-call bundle plus the Context, both preference stores
 * (PreferencesManager and DataStore) and the analytics manager from the scope. Callers must pass
 * the bundle when resolving it.
 */
package app.di

import com.example.savefromNew.files.FilesPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object FilesPresenterFactory : (Scope, DefinitionParameters) -> FilesPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilesPresenter {
        return FilesPresenter(
            context = scope.get(),
            bundle = parameters.get(),
            preferencesManager = scope.get(),
            dataStore = scope.get(),
            analyticsManager = scope.get(),
        )
    }
}
