package app.mediaplayer

import com.google.android.exoplayer2.ExoPlayer

/**
 * The player screen as MediaPlayerFragment implements it. Every PlayerView2 command (the names
 * the presenter's PlayerViewState replays) is routed here to the fragment's method for it;
 * collapsePlayer, showPlayList and closePlayer keep their names.
 */
interface MediaPlayerView : PlayerView2 {
    /**
     * Fragment-side commands. The overrides below give PlayerView2's calls default bodies, so the
     * fragment implements only these names.
     */
    fun showCurrentTrackInfo(name: String, path: String, extension: String, itemIndex: Int, isCurrentItemIsAudio: Boolean)
    fun showDefaultView()
    fun showSpeedDialog()
    fun showOnboardingDialog()
    fun showPausedState()
    fun showPlayingState()
    fun setNextButtonEnabled(isEnabled: Boolean)
    fun setPreviousButtonEnabled(isEnabled: Boolean)
    fun requestDisplayNextTrack()
    fun initPlayer(exoPlayer: ExoPlayer)
    fun updatePlayerLayout(isPortrait: Boolean, isVideo: Boolean)
    fun showPlaybackSpeed(speed: String)
    fun showCollapsedPlayerInfo(title: String, artistName: String)
    fun loadAlbumArt()
    fun expandPlayer(isVideo: Boolean)
    fun showTrackTitle(title: String, audioArtist: String)
    fun setFullscreenPlayerVisible(isVisible: Boolean, isPortrait: Boolean, hasNextTrack: Boolean)
    fun moveView(isPreogresVisble: Boolean, isPlaying: Boolean)
    fun changeScreenOrientation(isCollapsed: Boolean, isVideo: Boolean)
    fun updateLandscapePlayPause(isPlaying: Boolean)
    fun setBannerVisible(isVisible: Boolean)
    fun loadCollapsedPlayerArt()
    fun onControllerVisibilityChanged(visibility: Int, isVideo: Boolean, isPortrait: Boolean)
    fun showNextTrackTitle(title: String)

    /**
     * Arguments pass through in order; the menu shows the current track's info.
     */
    override fun showPlayerMenu(
        trackTitle: String,
        trackPath: String,
        trackExtension: String,
        trackIndex: Int,
        isCurrentItemIsAudio: Boolean
    ) = showCurrentTrackInfo(trackTitle, trackPath, trackExtension, trackIndex, isCurrentItemIsAudio)

    /**
     * Full-screen and collapsed titles go to separate methods.
     */
    override fun fullScreenSetTitle(title: String, artist: String) = showTrackTitle(title, artist)
    override fun setFullScreenVisibility(showControls: Boolean, isPlayList: Boolean, isPortrait: Boolean) =
        setFullscreenPlayerVisible(showControls, isPlayList, isPortrait)
    override fun updateLandPlayerPrevButton(hasPrevious: Boolean) = setPreviousButtonEnabled(hasPrevious)
    override fun setFullScreenTopBarVisibility(visibility: Int, isVideo: Boolean, isPortrait: Boolean) =
        onControllerVisibilityChanged(visibility, isVideo, isPortrait)
    override fun updateLandPlayerNextButton(hasNext: Boolean) = setNextButtonEnabled(hasNext)
    override fun displayCollapseImage() = loadCollapsedPlayerArt()
    override fun fullScreenRestore(isVideo: Boolean) = expandPlayer(isVideo)
    override fun showSpeedRateDialog() = showSpeedDialog()
    override fun changeUiByOrientationAndFileType(isPortrait: Boolean, isVideo: Boolean) =
        updatePlayerLayout(isPortrait, isVideo)
    override fun updateLandPlayerPlayPauseButtons(isPlaying: Boolean) = updateLandscapePlayPause(isPlaying)
    /**
     * A collapsed play click switches the controls to the playing state; pause mirrors it.
     */
    override fun collapsePlayClicked() = showPlayingState()
    override fun collapsePauseClicked() = showPausedState()
    override fun updateDisplayingSpeedRate(speedRate: String) = showPlaybackSpeed(speedRate)
    override fun collapseSetTitle(title: String, artist: String) = showCollapsedPlayerInfo(title, artist)
    /**
     * The collapsed bar's visibility is applied by moving the view.
     */
    override fun setCollapseVisibility(isVisible: Boolean, isPlaying: Boolean) = moveView(isVisible, isPlaying)
    override fun setBannerVisibility(isVisible: Boolean) = setBannerVisible(isVisible)
    override fun initFullScreenPlayer(player: ExoPlayer) = initPlayer(player)
    override fun showOnboarding() = showOnboardingDialog()
    /**
     * A current-track change asks the play list to show the new next track.
     */
    override fun notifyPlayListOnCurrentTrackChanged() = requestDisplayNextTrack()
    /**
     * Two art loaders: this one for the full-screen audio image, loadCollapsedPlayerArt for the
     * collapsed bar.
     */
    override fun displayFullScreenPlayerAudioImage() = loadAlbumArt()
    /**
     * Initialising the collapsed player means showing its default view.
     */
    override fun initCollapsePlayer() = showDefaultView()
    override fun updateOrientation(isPortrait: Boolean, isVideo: Boolean) = changeScreenOrientation(isPortrait, isVideo)
    override fun displayNextTrackTitle(title: String) = showNextTrackTitle(title)
}
