/*
 * Creates GetDocumentsUseCase with its single dependency resolved from the scope through the
 * constructor's parameter type.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import app.documents.GetDocumentsUseCase

object GetDocumentsUseCaseFactory : Function2<Scope, DefinitionParameters, GetDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDocumentsUseCase {
        return GetDocumentsUseCase(
            scope.get(),
        )
    }

}
