/*
 * Tells the presenter's view to scroll to the given position, passing the file's name along.
 */
package app.files.video

import app.files.FileItem
import com.example.savefromNew.files.video.VideoPresenter

fun openVideoCompletion(presenter: VideoPresenter, position: Int, file: FileItem) {
    presenter.viewState.scrollToFile(position, file.name)
}
