/*
 * Moxy view contract for the media player screen, covering the full-screen and collapsed layouts,
 * landscape controls, playlist, speed rate, banner and onboarding. Commands go through Moxy's view
 * state. Those marked AddToEndSingle keep only their latest call and are replayed to a view that
 * reattaches. Those marked OneExecution run once and are not replayed.
 */
package app.mediaplayer

import com.google.android.exoplayer2.ExoPlayer
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Sets the default strategy: every method without its own annotation, such as closePlayer or
 * collapsePlayClicked, is a one-shot command.
 */
@OneExecution
interface PlayerView2 : MvpView {
    fun showPlayerMenu(
        filename: String,
        duration: String,
        format: String,
        size: Int,
        isVideo: Boolean = true
    )

    @AddToEndSingle
    fun fullScreenSetTitle(title: String, artist: String)

    fun closePlayer()

    @AddToEndSingle
    fun setFullScreenVisibility(showControls: Boolean, isPlayList: Boolean, isPortrait: Boolean)

    @AddToEndSingle
    fun updateLandPlayerPrevButton(hasPrevious: Boolean)

    @AddToEndSingle
    fun setFullScreenTopBarVisibility(visibility: Int, isVideo: Boolean, isPortrait: Boolean)

    @AddToEndSingle
    fun updateLandPlayerNextButton(hasNext: Boolean)

    @AddToEndSingle
    fun displayCollapseImage()

    @AddToEndSingle
    fun fullScreenRestore(isVideo: Boolean)

    @AddToEndSingle
    fun collapsePlayer()

    fun showSpeedRateDialog()

    @AddToEndSingle
    fun changeUiByOrientationAndFileType(isPortrait: Boolean, isVideo: Boolean)

    @AddToEndSingle
    fun updateLandPlayerPlayPauseButtons(isPlaying: Boolean)

    fun collapsePlayClicked()

    fun collapsePauseClicked()

    @AddToEndSingle
    fun updateDisplayingSpeedRate(speedRate: String)

    @AddToEndSingle
    fun collapseSetTitle(title: String, artist: String)

    @AddToEndSingle
    fun setCollapseVisibility(isVisible: Boolean, isPlaying: Boolean)

    @OneExecution
    fun showPlayList()

    @AddToEndSingle
    fun setBannerVisibility(isVisible: Boolean)

    /**
     * Because this is AddToEndSingle, a recreated view receives the player again when it attaches.
     */
    @AddToEndSingle
    fun initFullScreenPlayer(player: ExoPlayer)

    @OneExecution
    fun showOnboarding()

    @OneExecution
    fun notifyPlayListOnCurrentTrackChanged()

    @AddToEndSingle
    fun displayFullScreenPlayerAudioImage()

    fun initCollapsePlayer()

    @OneExecution
    fun updateOrientation(isPortrait: Boolean, isVideo: Boolean)

    @OneExecution
    fun displayNextTrackTitle(title: String)
}
