package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter
import com.google.android.exoplayer2.Player

class PlayerEventListener(private val presenter: MediaPlayerPresenter) : Player.Listener {
    /**
     * Play/pause state is shown only while collapsed: playWhenReady true shows the playing state
     * (pause button), false the paused state (resume button).
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        presenter.run {
            if (playWhenReady) {
                if (isCollapsed) viewState.collapsePlayClicked()
            } else {
                if (isCollapsed) viewState.collapsePauseClicked()
            }
        }
    }

    /**
     * Mirrors device mute and volume onto the player, mute first.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        presenter.exoPlayer.setDeviceMuted(muted)
        presenter.exoPlayer.setDeviceVolume(volume)
    }
}
