/*
 * Creates a PlayListPresenter with the Context, repository and ExoPlayer from the scope. The
 * player type matches what ExoPlayerProvider returns, and no per-call parameters are read.
 */
package app.di

import com.example.savefromNew.player.playlist.PlayListPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object PlayListPresenterFactory : (Scope, DefinitionParameters) -> PlayListPresenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayListPresenter {
        return PlayListPresenter(
            context = scope.get(),
            repository = scope.get(),
            exoPlayer = scope.get(),
        )
    }
}
