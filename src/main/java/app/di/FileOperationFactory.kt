/*
 * Creates a SettingsStore wrapping the data store resolved from the scope; nothing is read from
 * the definition parameters.
 */
package app.di

import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.settings.SettingsStore

data object FileOperationFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = SettingsStore(
    dataStore = scope.get()
  )
}
