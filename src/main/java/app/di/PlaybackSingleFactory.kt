/*
 * Creates a BackgroundListeningDatastore over the data store resolved from the scope; the
 * definition parameters go unused.
 */
package app.di

import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.playermenu.BackgroundListeningDatastore

data object PlaybackSingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = BackgroundListeningDatastore(
    dataStore = scope.get()
  )
}
