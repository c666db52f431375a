/*
 * No-argument callback that calls presenter.selectItem with the position captured at construction
 * time.
 */
package app.files.video

import com.example.savefromNew.files.video.VideoPresenter

class VideoDeleteCallback(
    private val presenter: VideoPresenter,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        presenter.selectItem(position)
    }
}
