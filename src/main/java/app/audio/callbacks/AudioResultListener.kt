/*
 * Routes fragment results to the audio presenter by request key. A sort result reloads the list, a
 * rename result patches one entry and redraws its row, and a select-file result turns on
 * select-all and selects the tapped row. Disable-select, share and tab-change results clear the
 * selection, and unknown keys do nothing.
 */
package app.audio.callbacks

import android.os.Bundle
import app.files.audio.AudioGridViewObject
import app.files.audio.AudioItem
import com.example.savefromNew.R
import com.example.savefromNew.files.audio.AudioPresenter

class AudioResultListener(private val presenter: AudioPresenter) {
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "request_key_audio_sort" -> presenter.loadAudios(false, 0) {}
            "request_key_audio_file_renamed" -> {
                val rename = bundle.getString("result_key_rename").orEmpty()
                val position = bundle.getInt("argument_position", 0)
                // A missing "argument_position" falls back to 0, so the first entry gets renamed;
                // a position outside audios makes this lookup throw.
                val file = presenter.audios[position]
                // Swap the file name after the last '/' for the new name plus the old extension
                val newPath = file.path.replaceAfterLast(
                    "/",
                    "$rename.${file.extension}",
                )
                // apply changes the object already held in presenter.audios, so the list keeps the
                // new path and name. For example, "/music/a.mp3" renamed to "b" with extension
                // "mp3" becomes "/music/b.mp3"; a path without '/' is left unchanged by
                // replaceAfterLast.
                val newFile = file.apply {
                    path = newPath
                    name = rename
                }
                // Mode 0 builds an AudioItem and any other mode an AudioGridViewObject, both grey
                // and unselected.
                val fileItem = if (presenter.mode == 0) {
                    AudioItem(
                        name = newFile.name,
                        path = newFile.path,
                        extension = newFile.extension,
                        date = newFile.date,
                        size = newFile.size,
                        duration = newFile.duration,
                        background = R.color.downloads_item_grey,
                        isSelected = false,
                        isSelectedMode = false,
                    )
                } else {
                    AudioGridViewObject(
                        name = newFile.name,
                        path = newFile.path,
                        extension = newFile.extension,
                        date = newFile.date,
                        size = newFile.size,
                        duration = newFile.duration,
                        background = R.color.downloads_item_grey,
                        isSelected = false,
                        isSelectedMode = false,
                    )
                }
                presenter.viewState.updateItem(fileItem, position, false)
            }

            "request_key_audio_select_file" -> {
                val position = bundle.getInt("result_key_file_position")
                // This runs only while select-all is off, so a second select-file result is
                // ignored. It sets the flag, refreshes the selection state, then reloads at the
                // tapped position with selectAudio(position) as the callback.
                if (!presenter.selectAll) {
                    presenter.selectAll = true
                    presenter.updateSelectionState()
                    presenter.loadAudios(createNewList = false, startedPosition = position) {
                        presenter.selectAudio(position)
                    }
                }
            }

            "request_key_audio_disable_select_mode" -> presenter.resetSelection()
            "request_key_audio_file_shared" -> presenter.resetSelection()
            "request_key_audio_tab_changed" -> presenter.resetSelection()
        }
    }
}
