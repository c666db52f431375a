/*
 * Routes fragment results by request key to VideoPresenter actions: entering convert or select
 * mode, leaving select mode, re-sorting the files, or applying a rename. Keys with no matching
 * branch do nothing, since the when has no else branch. The rename branch changes the cached
 * FileItem in place and then pushes a rebuilt list or grid view object for that position to the
 * view.
 */
package app.files.video

import android.os.Bundle
import app.video.list.VideoGridViewObject
import app.video.list.VideoListViewObject
import com.example.savefromNew.R
import com.example.savefromNew.files.video.VideoPresenter

class VideoFragmentResultListener(
    private val presenter: VideoPresenter
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The sort branch matches a key starting with result_ rather than request_, so the sender
        // must post under exactly that string.
        when (requestKey) {
            "request_key_video_enable_convert_mode" ->
                presenter.enableSelectMode(true, bundle.getInt("result_key_video_file_position"))
            "request_key_video_disable_select_mode" -> presenter.disableSelectMode()
            "result_key_video_sort" -> presenter.loadFiles(false, 0, VideoPresenter.LoadType.SORT)
            "request_key_video_file_shared" -> presenter.disableSelectMode()
            "request_key_video_tab_changed" -> presenter.disableSelectMode()
            "request_key_video_enable_select_mode" ->
                presenter.enableSelectMode(false, bundle.getInt("result_key_file_position"))
            "request_key_video_file_renamed" -> {
                // A missing rename result becomes an empty name, leaving a file segment of only a
                // dot and the extension.
                val newName = bundle.getString("result_key_rename") ?: ""
                val position = bundle.getInt("argument_position", 0)
                // Position defaults to 0 when absent; an index outside presenter.videos throws.
                val file = presenter.videos[position]
                // Replace the last path segment with the new name, keeping the extension
                file.path = file.path.replaceAfterLast("/", "$newName.${file.extension}")
                file.name = newName
                presenter.viewState.updateFileItem(
                    if (presenter.viewType == 0) {
                        VideoListViewObject(
                            file.name, file.path, file.extension, file.date, file.size, file.duration,
                            R.color.downloads_item_grey, false, false
                        )
                    } else {
                        VideoGridViewObject(
                            file.name, file.path, file.extension, file.date, file.size, file.duration,
                            R.color.downloads_item_grey, false, false
                        )
                    },
                    position,
                    false
                )
            }
        }
    }
}
