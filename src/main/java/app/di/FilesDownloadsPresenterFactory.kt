/*
 * Builds a FilesDownloadsPresenter from six dependencies, all resolved from the scope by their
 * parameter types; the definition parameters are ignored, so no call-time data is needed.
 */
package app.di

import com.example.savefromNew.files.downloads.FilesDownloadsPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object FilesDownloadsPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = FilesDownloadsPresenter(
    context = scope.get(),
    dataStore = scope.get(),
    analyticsManager = scope.get(),
    getFilesUseCase = scope.get(),
    observeMediaDataUseCase = scope.get(),
    repository = scope.get()
  )
}
