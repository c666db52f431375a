/*
 * Stand-in for ExoPlayer's AnalyticsListener, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package analytics

interface PlaybackListener {
    fun onAvailableCommandsChanged()
    fun onAudioOptionsChanged()
    fun onVideoSizeChanged()
    fun onVideoDimensionsChanged()
    fun onMetadata()
    fun onPlayerError()
    fun onPlaybackParametersChanged()
    fun onEvents()

    class EventInfo
}
