/*
 * Saves the presenter's current videos through its repository, then emits a single Unit to signal
 * completion.
 */
package app.files.video

import com.example.savefromNew.files.video.VideoPresenter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.openVideoCoroutine(presenter: VideoPresenter) {
    presenter.repository.updateVideos(presenter.videos)
    emit(Unit)
}
