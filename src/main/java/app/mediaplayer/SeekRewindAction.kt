package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter

/**
 * Near the start of the track the step stops at zero.
 */
class SeekRewindAction(private val presenter: MediaPlayerPresenter) : () -> Unit {
    override fun invoke() {
        // Step back 15 seconds
        presenter.exoPlayer.run { seekTo(maxOf(currentPosition - 15000, 0)) }
    }
}
