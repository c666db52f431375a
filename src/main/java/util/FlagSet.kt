package util

/**
 * ExoPlayer's set of event flags, under the name app.db.FragmentObserver imports it by.
 */
typealias FlagSet = com.google.android.exoplayer2.util.ExoFlags
