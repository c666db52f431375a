/*
 * Creates a PlayerSpeedPresenter from the scope's Context, preferences DataStore and analytics
 * manager. Unlike the menu factory, it needs no per-call parameters.
 */
package app.di

import com.example.savefromNew.player.speed.PlayerSpeedPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object PlayerSpeedPresenterFactory : (Scope, DefinitionParameters) -> PlayerSpeedPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerSpeedPresenter {
        return PlayerSpeedPresenter(
            context = scope.get(),
            dataStore = scope.get(),
            analyticsManager = scope.get(),
        )
    }
}
