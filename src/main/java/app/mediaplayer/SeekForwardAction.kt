/*
 * Seek callback that moves the presenter's player a fixed step ahead, in milliseconds.
 */
package app.mediaplayer

import com.example.savefromNew.player.MediaPlayerPresenter

class SeekForwardAction(private val presenter: MediaPlayerPresenter) : () -> Unit {
    override fun invoke() {
        // Step forward 15 seconds
        presenter.exoPlayer.run { seekTo(currentPosition + 15000) }
    }
}
