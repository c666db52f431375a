/*
 * Creates a WrapperHolder around the preferences data store taken from the scope.
 */
package app.di

import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.features.splash.WrapperHolder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

data object MediaServiceFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = WrapperHolder(
    dataStore = scope.get<DataStore<Preferences>>()
  )
}
