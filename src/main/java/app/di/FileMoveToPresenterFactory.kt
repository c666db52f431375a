/*
 * Creates a FileMoveToPresenter. Its bundle comes from the per-call parameters, so callers must
 * supply one, while its Context, preferences DataStore and files use case come from the scope.
 */
package app.di

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object FileMoveToPresenterFactory : (Scope, DefinitionParameters) -> FileMoveToPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileMoveToPresenter {
        return FileMoveToPresenter(
            context = scope.get(),
            bundle = parameters.get(),
            dataStore = scope.get(),
            getFilesUseCase = scope.get(),
        )
    }
}
