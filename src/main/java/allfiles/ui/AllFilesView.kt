package allfiles.ui

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * OneExecution commands are shown once and not replayed on reattach; AddToEndSingle ones keep only
 * their latest call for replay.
 */
interface AllFilesView : MvpView {

    @OneExecution
    fun showFileMenu(
        path: String,
        isFolder: Boolean = false,
        isWebPath: Boolean = false,
        isVideo: Boolean
    )

    /**
     * Only the last visibility is replayed, so a reattached view shows the current state.
     */
    @AddToEndSingle
    fun setProgressVisible(visible: Boolean)

    @OneExecution
    fun showFileInfo(title: String, text: String)

    @OneExecution
    fun showFolderPicker(action: String, selectedPaths: List<String>)

    @OneExecution
    fun showRenameDialog(
        title: String,
        displayName: String,
        extension: String,
        position: Int
    )

    @OneExecution
    fun shareFile(uri: Uri, mimeType: String)

    @OneExecution
    fun showDeletedFiles(paths: List<String>)

    @OneExecution
    fun showMovedFiles(paths: List<String>)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun showNoFiles()

    /**
     * Not replayed, so a recreated view relies on a full reload for item state.
     */
    @OneExecution
    fun updateItem(item: Any, position: Int, isSelectionMode: Boolean)

    @OneExecution
    fun showSelectedFiles(paths: List<String>)

    @OneExecution
    fun showItemError(position: Int, message: String)

    @OneExecution
    fun showToast(message: String)

    @OneExecution
    fun showPosition(position: Int)

    @OneExecution
    fun setSelectionMode(active: Boolean)

    /**
     * start is the position passed by the caller, not an index into items.
     */
    @OneExecution
    fun updateItems(items: List<Any>, start: Int, isSelectionMode: Boolean)
}
