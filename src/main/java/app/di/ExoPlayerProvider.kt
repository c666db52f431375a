/*
 * Builds a media player from the scope's Context.
 */
package app.di

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object ExoPlayerProvider : (Scope, DefinitionParameters) -> ExoPlayer {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExoPlayer {
        // The builder yields a SimpleExoPlayer, returned as its ExoPlayer interface. Each call
        // makes a fresh player that its holder must release.
        return SimpleExoPlayer.Builder(scope.get<Context>()).build()
    }
}
