/*
 * Wraps the presenter as a function object that refreshes its selection state when invoked.
 */
package app.audio.callbacks

import com.example.savefromNew.files.audio.AudioPresenter

class RefreshListLambda(private val presenter: AudioPresenter) : () -> Unit {
    override fun invoke() {
        presenter.updateSelectionState()
    }
}
