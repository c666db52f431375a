/*
 * Builds a RenameFilePresenter from the scope's context and a bundle that the requester passes in
 * the definition parameters.
 */
package app.di

import com.example.savefromNew.files.rename.RenameFilePresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object RenameFilePresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = RenameFilePresenter(
    context = scope.get(),
    bundle = args.get()
  )
}
