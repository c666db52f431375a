/*
 * Creates an AudioPresenter whose six arguments all come from the scope, and each scope.get()
 * takes its type from the constructor parameter at that position.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import com.example.savefromNew.files.audio.AudioPresenter

object AudioPresenterFactory : Function2<Scope, DefinitionParameters, AudioPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AudioPresenter {
        return AudioPresenter(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
        )
    }
}
