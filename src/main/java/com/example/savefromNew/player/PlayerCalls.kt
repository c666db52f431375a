package com.example.savefromNew.player

import app.analytics.AnalyticsManager
import app.mediaplayer.PlayerView2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes

// The names the player's presenter and listeners call things by, over ExoPlayer 2.14, the
// analytics manager and the player view's commands.

val Player.currentMediaItemIndex: Int
    get() = currentWindowIndex

/**
 * With no next item, ExoPlayer returns C.INDEX_UNSET (-1), not a valid index.
 */
val Player.nextMediaItemIndex: Int
    get() = nextWindowIndex

fun ExoPlayer.setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
    // A player without an audio component ignores the attributes and the audio-focus flag.
    audioComponent?.setAudioAttributes(audioAttributes, handleAudioFocus)
}

/**
 * Only the SimpleExoPlayer that the app builds pauses on "audio becoming noisy" (headphones out).
 */
fun ExoPlayer.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) {
    (this as? SimpleExoPlayer)?.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy)
}

/**
 * eventName comes last here but first in logEvent. The event carries exactly one parameter.
 */
fun AnalyticsManager.sendEvent(paramName: String, paramValue: String, eventName: String) =
    logEvent(eventName, mapOf(paramName to paramValue))

fun PlayerView2.setPlayer(player: ExoPlayer) = initFullScreenPlayer(player)

fun PlayerView2.showDefaultView() = initCollapsePlayer()

fun PlayerView2.setPlayPauseState(isPlaying: Boolean) = updateLandPlayerPlayPauseButtons(isPlaying)

fun PlayerView2.showEmptyState() = displayFullScreenPlayerAudioImage()

fun PlayerView2.showLoading() = displayCollapseImage()

/**
 * isVisible goes in as isPortrait and isEnabled as isVideo, so callers must pass orientation
 * first, then file type.
 */
fun PlayerView2.setControlsEnabled(isVisible: Boolean, isEnabled: Boolean) =
    changeUiByOrientationAndFileType(isPortrait = isVisible, isVideo = isEnabled)

fun PlayerView2.showTrackInfo(
    trackTitle: String,
    trackPath: String,
    trackExtension: String,
    trackIndex: Int,
    isCurrentItemIsAudio: Boolean
) = showPlayerMenu(trackTitle, trackPath, trackExtension, trackIndex, isCurrentItemIsAudio)

fun PlayerView2.onNotificationDismissed() = closePlayer()

fun PlayerView2.showTitleAndArtist(title: String, artist: String) = collapseSetTitle(title, artist)

fun PlayerView2.showMediaInfo(title: String, artist: String) = fullScreenSetTitle(title, artist)

/**
 * hasPrevious sets the landscape previous button.
 */
fun PlayerView2.setShuffleEnabled(hasPrevious: Boolean) = updateLandPlayerPrevButton(hasPrevious)

/**
 * hasNext sets the landscape next button.
 */
fun PlayerView2.setRepeatEnabled(hasNext: Boolean) = updateLandPlayerNextButton(hasNext)

/**
 * Both flags go through unchanged to the collapsed player's visibility.
 */
fun PlayerView2.setProgressVisible(isVisible: Boolean, isExpanded: Boolean) =
    setCollapseVisibility(isVisible, isExpanded)

fun PlayerView2.setButtonsState(showControls: Boolean, isPlayList: Boolean, isPortrait: Boolean) =
    setFullScreenVisibility(showControls, isPlayList, isPortrait)

fun PlayerView2.setFavorite(isFavorite: Boolean) = fullScreenRestore(isFavorite)

fun PlayerView2.showControls() = collapsePlayer()

fun PlayerView2.showTitle(speedRate: String) = updateDisplayingSpeedRate(speedRate)

fun PlayerView2.dismissDialog() = showOnboarding()

fun PlayerView2.updatePlayback(isPortrait: Boolean, isVideo: Boolean) = updateOrientation(isPortrait, isVideo)
