/*
 * Builds an AnalyticsManager from one scope-resolved dependency; definition parameters are
 * ignored.
 */
package app.di

import app.analytics.AnalyticsManager
import app.definition.DefinitionParameters
import app.di.lookup.Scope

val ContextSingleDefinition: Function2<Scope, DefinitionParameters, AnalyticsManager> =
    { scope, _ ->
        AnalyticsManager(scope.get())
    }
