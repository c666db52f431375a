package app.files.video

import app.files.FileItem
import com.example.savefromNew.files.video.VideoPresenter

/**
 * Opens the player at the tapped file, passing both its position and name.
 */
fun openVideoCompletion(presenter: VideoPresenter, position: Int, file: FileItem) {
    presenter.viewState.openPlayer(position, file.name)
}
