/*
 * Creates GetImagesUseCase from two scope lookups, each typed by the constructor parameter it
 * fills, so their order must match the constructor.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import app.images.GetImagesUseCase

object GetImagesUseCaseFactory : Function2<Scope, DefinitionParameters, GetImagesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetImagesUseCase {
        return GetImagesUseCase(
            scope.get(),
            scope.get()
        )
    }
}
