/*
 * Builds a DownloadsPresenter from four scope lookups (context, database, analytics manager and
 * repository), creating a fresh instance per invoke and ignoring the definition parameters.
 */
package app.di

import com.example.savefromNew.downloads.DownloadsPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object DownloadsPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = DownloadsPresenter(
    context = scope.get(),
    database = scope.get(),
    analyticsManager = scope.get(),
    repository = scope.get()
  )
}
