package app.files.video

import app.files.FileItem
import app.files.FilesListHolder
import app.video.list.VideoGridViewObject
import app.video.list.VideoLinearViewObject
import com.example.savefromNew.files.video.VideoPresenter

// The names the Video tab's fragment and result router call the presenter, its view state and
// the row objects by.

fun VideoPresenter.loadVideos(isPlayVideos: Boolean, pos: Int, listener: () -> Unit = {}) =
    loadVideos(isPlayVideos, pos, listener)

fun VideoPresenter.startSelection(isPlayVideos: Boolean, pos: Int) = startSelection(isPlayVideos, pos)

/** Convert mode (select all on load) or plain select mode, starting at position. */
fun VideoPresenter.enableSelectMode(convert: Boolean, position: Int) = startSelection(convert, position)

/**
 * Leaving select mode clears the selection.
 */
fun VideoPresenter.disableSelectMode() = clearSelection()

/**
 * Exposes the presenter's viewMode under the name callers read.
 */
val VideoPresenter.viewType: Int
    get() = viewMode

/**
 * The third flag goes to updateAdapterItem as it is: isFiltered here, isListView in
 * updateFileItem.
 */
fun VideoView.updateItem(item: Any, pos: Int, isFiltered: Boolean) = updateAdapterItem(item, pos, isFiltered)

fun VideoView.updateFileItem(item: Any, position: Int, isListView: Boolean) =
    updateAdapterItem(item, position, isListView)

fun VideoView.setConvertButtonState(isVisible: Boolean, isEnabled: Boolean) = updateConvertButton(isVisible, isEnabled)

/**
 * The info comes up in the bottom sheet; pos is passed along.
 */
fun VideoView.showFileInfoDialog(name: String, path: String, extension: String, pos: Int) =
    showBottomDialog(name, path, extension, pos)

/** Opening a video plays it: the player opens at position. */
fun VideoView.scrollToFile(position: Int, name: String) = openPlayer(position, name)

fun FilesListHolder.updateVideos(videos: List<FileItem>) = setFiles(videos)

/** The queued video's title is its file name. */
val FileItem.title: String
    get() = name

/**
 * Both row kinds read and write isChecked as selected, so callers can treat them alike.
 */
var VideoLinearViewObject.selected: Boolean
    get() = isChecked
    set(value) {
        isChecked = value
    }

var VideoGridViewObject.selected: Boolean
    get() = isChecked
    set(value) {
        isChecked = value
    }
