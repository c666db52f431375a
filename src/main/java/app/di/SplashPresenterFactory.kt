/*
 * Creates the SplashPresenter with a single dependency from the scope, the use case that gets and
 * saves features. The per-call parameters are ignored.
 */
package app.di

import com.example.savefromNew.splash.SplashPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object SplashPresenterFactory : (Scope, DefinitionParameters) -> SplashPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashPresenter {
        return SplashPresenter(getAndSaveFeaturesUseCase = scope.get())
    }
}
