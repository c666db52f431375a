package app.files.video

import com.example.savefromNew.files.video.VideoPresenter

/**
 * No-argument function that, through Kotlin delegation, simply runs
 * presenter.updateSelectionState.
 */
class ViewReloadAction(
    private val presenter: VideoPresenter
) : () -> Unit by presenter::updateSelectionState
