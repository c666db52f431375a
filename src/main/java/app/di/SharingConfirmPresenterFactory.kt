/*
 * Builds a SharingConfirmPresenter from a scope-resolved context and repository, plus a bundle
 * that callers pass through the definition parameters.
 */
package app.di

import com.example.savefromNew.sharing.SharingConfirmPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object SharingConfirmPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = SharingConfirmPresenter(
    context = scope.get(),
    bundle = args.get(),
    repository = scope.get()
  )
}
