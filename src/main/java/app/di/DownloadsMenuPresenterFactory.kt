/*
 * Builds a DownloadsMenuPresenter from a caller-supplied bundle and a downloads manager from the
 * scope.
 */
package app.di

import com.example.savefromNew.downloads.menu.DownloadsMenuPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object DownloadsMenuPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = DownloadsMenuPresenter(
    bundle = args.get(),
    downloadsManager = scope.get()
  )
}
