package app.mediaplayer

import app.util.CheckedStateHolder

// The names MediaPlayerFragment uses for classes of this package.
typealias MediaPlayerPresenterParameters = PlaybackStateLambda
typealias PlayerControllerVisibilityListener = PlayerVisibilityListener

/**
 * A result key of the fragments the player shows in its child fragment manager (the play list).
 */
fun CheckedStateHolder.requestKey(key: String) = markChecked(key)
