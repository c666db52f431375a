package app.mediaplayer

import com.google.android.exoplayer2.k_2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Methods without their own strategy run once and are not replayed to a reattached view.
 */
@OneExecution
interface PlayerView2 : MvpView {
    /**
     * Delivered once; a view attached later will not receive this track info.
     */
    fun showTrackInfo(
        filename: String,
        duration: String,
        format: String,
        size: Int,
        isVideo: Boolean = true
    )

    /**
     * AddToEndSingle keeps only the latest call of each such method for replay on reattach.
     */
    @AddToEndSingle
    fun showMediaInfo(filename: String, duration: String)

    fun onNotificationDismissed()

    @AddToEndSingle
    fun setButtonsState(isVideo: Boolean, shuffle: Boolean, repeat: Boolean)

    @AddToEndSingle
    fun setShuffleEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setRepeatState(repeatMode: Int, shuffle: Boolean, repeat: Boolean)

    @AddToEndSingle
    fun setRepeatEnabled(enabled: Boolean)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun setFavorite(isFavorite: Boolean)

    @AddToEndSingle
    fun showControls()

    fun hideControls()

    @AddToEndSingle
    fun setControlsEnabled(enabled: Boolean, shuffle: Boolean)

    fun setPlayPauseState(play: Boolean)

    fun showPlaying()

    fun showPaused()

    @AddToEndSingle
    fun showTitle(title: String)

    @AddToEndSingle
    fun showTitleAndArtist(title: String, artist: String)

    @AddToEndSingle
    fun setProgressVisible(isVisible: Boolean, animate: Boolean)

    /**
     * Navigation and one-shot messages are never replayed, so reattaching cannot repeat them.
     */
    @OneExecution
    fun finishScreen()

    @AddToEndSingle
    fun setLooping(looping: Boolean)

    @AddToEndSingle
    fun showPlaybackError(error: k_2)

    @OneExecution
    fun dismissDialog()

    @OneExecution
    fun closeScreen()

    @AddToEndSingle
    fun showEmptyState()

    fun showDefaultView()

    @OneExecution
    fun updatePlayback(isPortrait: Boolean, isVideo: Boolean)

    @OneExecution
    fun showError(message: String)
}
