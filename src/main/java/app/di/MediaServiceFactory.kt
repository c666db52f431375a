package app.di

import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.features.splash.WrapperHolder

/**
 * Builds a WrapperHolder backed by the preferences datastore from the scope.
 */
data object MediaServiceFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = WrapperHolder(
    preferencesDatastore = scope.get()
  )
}
