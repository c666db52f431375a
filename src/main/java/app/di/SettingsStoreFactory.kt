package app.di

import app.audio.AudioUseCaseDeps
import app.di.lookup.Scope
import app.definition.DefinitionParameters

object SettingsStoreFactory : Function2<Scope, DefinitionParameters, AudioUseCaseDeps> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AudioUseCaseDeps {
        // Both arguments come from scope by parameter type; parameters is ignored.
        return AudioUseCaseDeps(
            scope.get(),
            scope.get(),
        )
    }
}
