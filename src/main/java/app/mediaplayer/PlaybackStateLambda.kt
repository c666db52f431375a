package app.mediaplayer

import app.util.wrapArguments

/**
 * Supplies the fragment's wrapped arguments on demand each time it is invoked.
 */
class PlaybackStateLambda(private val fragment: MediaPlayerFragment) : () -> Any {
    override fun invoke() = wrapArguments(fragment)
}
