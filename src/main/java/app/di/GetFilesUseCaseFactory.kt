/*
 * Builds a GetFilesUseCase, taking both constructor arguments from the scope by their inferred
 * types; params is unused.
 */
package app.di

import app.definition.DefinitionParameters
import app.di.lookup.Scope
import usecase.GetFilesUseCase

object GetFilesUseCaseFactory : Function2<Scope, DefinitionParameters, GetFilesUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetFilesUseCase = GetFilesUseCase(scope.get(), scope.get())
}
