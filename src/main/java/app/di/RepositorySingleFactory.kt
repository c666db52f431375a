/*
 * Creates a FilesDataStore over the data store resolved from the scope; the definition parameters
 * are ignored.
 */
package app.di

import app.files.FilesDataStore
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object RepositorySingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = FilesDataStore(
    dataStore = scope.get()
  )
}
