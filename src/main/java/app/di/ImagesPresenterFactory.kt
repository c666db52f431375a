/*
 * Creates an ImagesPresenter whose six arguments all come from the scope, and each scope.get() is
 * typed by the constructor parameter at that position.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import com.example.savefromNew.files.images.ImagesPresenter

object ImagesPresenterFactory : Function2<Scope, DefinitionParameters, ImagesPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImagesPresenter {
        return ImagesPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
                scope.get(),
                scope.get(),
        )
    }
}
