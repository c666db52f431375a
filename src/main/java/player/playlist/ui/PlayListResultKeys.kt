package player.playlist.ui

import app.util.CheckedStateHolder

// The play list's names for the result keys it listens on: one sent by the player above it
// (parent fragment manager), one by the track menu it shows (child fragment manager).

fun CheckedStateHolder.parentRequestKey(key: String) = markUnchecked(key)

fun CheckedStateHolder.childRequestKey(key: String) = markChecked(key)
