package app.files.video

import com.example.savefromNew.files.video.VideoPresenter

/**
 * No-argument function delegating straight to presenter.updateSelectionState through Kotlin
 * interface delegation.
 */
class ViewRefreshAction(
    private val presenter: VideoPresenter
) : () -> Unit by presenter::updateSelectionState
