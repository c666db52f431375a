/*
 * Builds a DocumentPresenter whose five collaborators all come from scope lookups, so each of
 * these types must be resolvable from the scope; the definition parameters are ignored.
 */
package app.di

import com.example.savefromNew.files.document.DocumentPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object DocumentPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = DocumentPresenter(
    context = scope.get(),
    dataStore = scope.get(),
    getDocumentsUseCase = scope.get(),
    preferencesManager = scope.get(),
    analyticsManager = scope.get()
  )
}
