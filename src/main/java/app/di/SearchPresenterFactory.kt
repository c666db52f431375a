/*
 * Creates a SearchPresenter, the largest set of dependencies here. Seven come from the scope,
 * including both preference stores and the search and media-observing use cases, and the bundle
 * comes from the per-call parameters.
 */
package app.di

import com.example.savefromNew.files.search.SearchPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object SearchPresenterFactory : (Scope, DefinitionParameters) -> SearchPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchPresenter {
        return SearchPresenter(
            context = scope.get(),
            preferencesManager = scope.get(),
            dataStore = scope.get(),
            repository = scope.get(),
            analyticsManager = scope.get(),
            searchFilesUseCase = scope.get(),
            observeMediaDataUseCase = scope.get(),
            bundle = parameters.get(),
        )
    }
}
