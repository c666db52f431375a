/*
 * Creates a DownloadGateway from a context and a fetch dependency, both resolved from the scope by
 * parameter type; the definition parameters are ignored.
 */
package app.di

import app.download.DownloadGateway
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object ContextConfigSingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = DownloadGateway(
    context = scope.get(),
    fetch = scope.get()
  )
}
