/*
 * Creates a PlaybackSpeedStore backed by the data store resolved from the scope; the definition
 * parameters are not used.
 */
package app.di

import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.player.speed.PlaybackSpeedStore

data object DownloadQueueSingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = PlaybackSpeedStore(
    dataStore = scope.get()
  )
}
