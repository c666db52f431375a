/*
 * Creates a new FilesListHolder with no dependencies; neither the scope nor the definition
 * parameters are consulted.
 */
package app.di

import app.files.FilesListHolder
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object NoArgSingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = FilesListHolder()
}
