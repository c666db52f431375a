/*
 * Creates GetAudioUseCase from two scope lookups, each typed by the constructor parameter in its
 * position.
 */
package app.di

import app.audio.GetAudioUseCase
import app.di.lookup.Scope
import app.definition.DefinitionParameters

object GetAudioUseCaseFactory : Function2<Scope, DefinitionParameters, GetAudioUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAudioUseCase {
        return GetAudioUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
