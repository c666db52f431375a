/*
 * Creates the use case type that BrowserPresenterFactory asks the scope for. It gets the api
 * client and the preferences DataStore from the scope, and the per-call parameters are ignored.
 */
package app.di

import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object GetInfoFromYoutubeUseCaseFactory : (Scope, DefinitionParameters) -> GetInfoFromYoutubeUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetInfoFromYoutubeUseCase {
        return GetInfoFromYoutubeUseCase(
            api = scope.get(),
            dataStore = scope.get(),
        )
    }
}
