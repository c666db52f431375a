/*
 * Creates the parsing use case type that BrowserPresenterFactory asks for. Its only dependency is
 * the json instance from the scope.
 */
package app.di

import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object ParseFromSavefromUseCaseFactory : (Scope, DefinitionParameters) -> ParseFromSavefromUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParseFromSavefromUseCase {
        return ParseFromSavefromUseCase(json = scope.get())
    }
}
