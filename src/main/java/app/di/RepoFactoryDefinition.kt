/*
 * Builds a FilesScanner from one scope dependency, ignoring definition parameters.
 */
package app.di

import app.definition.DefinitionParameters
import app.di.lookup.Scope
import search.FilesScanner

val RepoFactoryDefinition: Function2<Scope, DefinitionParameters, FilesScanner> =
    { scope, _ -> FilesScanner(scope.get()) }
