/*
 * Builds a BrowserPresenter as a function of a Scope and DefinitionParameters. All six constructor
 * arguments come from the scope, and each get infers its type argument from the parameter it
 * fills. The per-call parameters are never read.
 */
package app.di

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object BrowserPresenterFactory : (Scope, DefinitionParameters) -> BrowserPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrowserPresenter {
        return BrowserPresenter(
            getInfoFromYoutubeUseCase = scope.get(),
            parseFromSavefromUseCase = scope.get(),
            api = scope.get(),
            httpServer = scope.get(),
            analyticsManager = scope.get(),
            isEnableOnboardingUseCase = scope.get(),
        )
    }
}
