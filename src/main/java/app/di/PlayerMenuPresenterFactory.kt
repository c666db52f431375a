/*
 * Creates a PlayerMenuPresenter whose argument manager comes from the per-call parameters, so each
 * menu gets its own arguments. Analytics and the DataStore are taken from the scope.
 */
package app.di

import com.example.savefromNew.player.menu.PlayerMenuPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object PlayerMenuPresenterFactory : (Scope, DefinitionParameters) -> PlayerMenuPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerMenuPresenter {
        return PlayerMenuPresenter(
            argumentManager = parameters.get(),
            analyticsManager = scope.get(),
            dataStore = scope.get(),
        )
    }
}
