/*
 * Builds a FilesMenuPresenter from a caller-supplied bundle plus an analytics manager from the
 * scope.
 */
package app.di

import com.example.savefromNew.files.allfiles.menu.FilesMenuPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object FilesMenuPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = FilesMenuPresenter(
    bundle = args.get(),
    analyticsManager = scope.get()
  )
}
