/*
 * Stand-in for ExoPlayer's playback state, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package state

import com.google.android.exoplayer2.source.TrackGroupArray

class PlaybackState(@JvmField val trackGroups: TrackGroupArray)
