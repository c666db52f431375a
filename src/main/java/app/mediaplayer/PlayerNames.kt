package app.mediaplayer

import app.util.CheckedStateHolder

// The name MediaPlayerFragment uses for a class of this package.
typealias PlayerControllerVisibilityListener = PlayerVisibilityListener

/**
 * A result key of the fragments the player shows in its child fragment manager (the play list).
 */
fun CheckedStateHolder.requestKey(key: String) = markChecked(key)
