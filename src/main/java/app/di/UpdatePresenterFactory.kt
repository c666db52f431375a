/*
 * Creates an UpdatePresenter. Its argument comes from the per-call parameters, while the fetch
 * dependency and analytics manager come from the scope.
 */
package app.di

import com.example.savefromNew.update.UpdatePresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object UpdatePresenterFactory : (Scope, DefinitionParameters) -> UpdatePresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdatePresenter {
        return UpdatePresenter(
            argument = parameters.get(),
            fetch = scope.get(),
            analyticsManager = scope.get(),
        )
    }
}
