/*
 * Acts as a two-argument function from a scope and definition parameters to a new
 * AllFilesPresenter, with all seven constructor arguments resolved from the scope and the
 * parameters left unused.
 */
package app.di

import com.example.savefromNew.files.allfiles.AllFilesPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object AllFilesPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = AllFilesPresenter(
    context = scope.get(),
    getFilesUseCase = scope.get(),
    observeMediaDataUseCase = scope.get(),
    repository = scope.get(),
    dataStore = scope.get(),
    analyticsManager = scope.get(),
    isEnableOnboardingUseCase = scope.get()
  )
}
