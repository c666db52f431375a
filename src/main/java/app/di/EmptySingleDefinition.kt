/*
 * Creates a new LocalServer with no dependencies, ignoring both scope and parameters.
 */
package app.di

import network.LocalServer
import app.definition.DefinitionParameters
import app.di.lookup.Scope

val EmptySingleDefinition: Function2<Scope, DefinitionParameters, LocalServer> =
    { _, _ -> LocalServer() }
