/*
 * Builds a GetVideoUseCase from the scope's Context plus a second dependency whose type is
 * inferred from the constructor.
 */
package app.di

import android.content.Context
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.video.list2.GetVideoUseCase

val GetVideoUseCaseFactory: Function2<Scope, DefinitionParameters, GetVideoUseCase> =
    { scope, _ ->
        GetVideoUseCase(scope.get(Context::class), scope.get())
    }
