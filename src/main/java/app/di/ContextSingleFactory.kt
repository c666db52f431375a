/*
 * Creates a DownloadNotifier from the scope's context each time it is invoked; the definition
 * parameters go unused.
 */
package app.di

import app.download.DownloadNotifier
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object ContextSingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = DownloadNotifier(
    context = scope.get()
  )
}
