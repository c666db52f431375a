/*
 * Captures a list position so that invoking it later selects the audio at that same position
 * again.
 */
package app.audio.callbacks

import com.example.savefromNew.files.audio.AudioPresenter

class RetryFileActionLambda(private val presenter: AudioPresenter, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        presenter.selectAudio(position)
    }
}
