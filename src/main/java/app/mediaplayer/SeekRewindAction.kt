package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter

/**
 * The target may fall below zero near the start of the track; it is passed through unclamped.
 */
class SeekRewindAction(private val presenter: MediaPlayerPresenter) : () -> Unit {
    override fun invoke() {
        // Step back 15 seconds
        presenter.exoPlayer.run { seekTo(currentPosition - 15000) }
    }
}
