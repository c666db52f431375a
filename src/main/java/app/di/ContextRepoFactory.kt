package app.di

import android.content.Context
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import repo.ContextRepo

/**
 * Context is requested explicitly; the second dependency is resolved by inferred type.
 */
val ContextRepoFactory: Function2<Scope, DefinitionParameters, ContextRepo> =
    { scope, _ ->
        ContextRepo(scope.get(Context::class), scope.get())
    }
