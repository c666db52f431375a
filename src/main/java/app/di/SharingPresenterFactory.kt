/*
 * Creates a SharingPresenter with the per-call bundle plus the Context, repository and analytics
 * manager from the scope. Callers must pass a bundle when resolving it.
 */
package app.di

import com.example.savefromNew.files.share.SharingPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object SharingPresenterFactory : (Scope, DefinitionParameters) -> SharingPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingPresenter {
        return SharingPresenter(
            context = scope.get(),
            bundle = parameters.get(),
            repository = scope.get(),
            analyticsManager = scope.get(),
        )
    }
}
