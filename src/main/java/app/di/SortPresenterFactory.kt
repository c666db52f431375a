/*
 * Creates a SortPresenter from the scope's PreferencesManager and analytics manager. It reads no
 * per-call parameters, so every resolve builds it the same way.
 */
package app.di

import com.example.savefromNew.files.sort.SortPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object SortPresenterFactory : (Scope, DefinitionParameters) -> SortPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SortPresenter {
        return SortPresenter(
            preferencesManager = scope.get(),
            analyticsManager = scope.get(),
        )
    }
}
