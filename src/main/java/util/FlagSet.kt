package util

/**
 * ExoPlayer's set of event flags, under the name the first commit's copies of ExoPlayer's listener
 * code use.
 */
typealias FlagSet = com.google.android.exoplayer2.util.ExoFlags
