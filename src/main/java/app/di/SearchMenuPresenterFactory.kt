/*
 * Creates a SearchMenuPresenter from the per-call bundle alone. Nothing is taken from the scope,
 * so the caller must supply that parameter.
 */
package app.di

import com.example.savefromNew.files.search.menu.SearchMenuPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object SearchMenuPresenterFactory : (Scope, DefinitionParameters) -> SearchMenuPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchMenuPresenter {
        return SearchMenuPresenter(
            bundle = parameters.get(),
        )
    }
}
