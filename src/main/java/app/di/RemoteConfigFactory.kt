/*
 * Produces a SplashRepository from three scope lookups, each typed by the constructor parameter it
 * fills, so their order must match the constructor.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import app.features.splash.SplashRepository

object RemoteConfigFactory : Function2<Scope, DefinitionParameters, SplashRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashRepository {
        return SplashRepository(
                scope.get(),
                scope.get(),
                scope.get()
        )
    }
}
