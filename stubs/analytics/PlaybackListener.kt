/*
 * Stand-in for ExoPlayer's AnalyticsListener, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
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
