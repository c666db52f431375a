/*
 * Creates a CreateNewFolderPresenter whose bundle comes from the per-call DefinitionParameters, so
 * callers must pass one when resolving it. The analytics manager is taken from the scope.
 */
package app.di

import com.example.savefromNew.files.allfiles.createfolder.CreateNewFolderPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object CreateNewFolderPresenterFactory : (Scope, DefinitionParameters) -> CreateNewFolderPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateNewFolderPresenter {
        return CreateNewFolderPresenter(
            bundle = parameters.get(),
            analyticsManager = scope.get(),
        )
    }
}
