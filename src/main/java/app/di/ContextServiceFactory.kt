/*
 * Creates an ObserveMediaDataUseCase from the scope's context on each invoke; the definition
 * parameters are not read.
 */
package app.di

import kotlin.jvm.internal.Lambda
import media.ObserveMediaDataUseCase
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object ContextServiceFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = ObserveMediaDataUseCase(
    context = scope.get()
  )
}
