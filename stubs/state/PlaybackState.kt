/*
 * Stand-in for ExoPlayer's playback state, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package state

import com.google.android.exoplayer2.source.TrackGroupArray

class PlaybackState(@JvmField val trackGroups: TrackGroupArray)
