package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter
import com.google.android.exoplayer2.Player

class PlayerEventListener(private val presenter: MediaPlayerPresenter) : Player.Listener {
    /**
     * Play/pause state is shown only while collapsed; showPaused follows playWhenReady true and
     * showPlaying follows false.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        presenter.run {
            if (playWhenReady) {
                if (isCollapsed) viewState.showPaused()
            } else {
                if (isCollapsed) viewState.showPlaying()
            }
        }
    }

    /**
     * Mirrors device mute and volume onto the player, mute first.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        presenter.exoPlayer.T(muted)
        presenter.exoPlayer.g(volume)
    }
}
