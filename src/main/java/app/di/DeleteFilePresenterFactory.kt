/*
 * Builds a DeleteFilePresenter from scope lookups plus one argument supplied at call time.
 */
package app.di

import com.example.savefromNew.files.delete.DeleteFilePresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object DeleteFilePresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = DeleteFilePresenter(
    context = scope.get(),
    bundle = args.get(),
    analyticsManager = scope.get()
  )
}
