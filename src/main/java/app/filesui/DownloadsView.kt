/*
 * Declares the commands the downloads presenter sends to its screen, each tagged with a Moxy
 * strategy deciding what a re-attached view gets replayed. One-shot commands such as dialogs, list
 * updates and navigation run once and are not replayed; the layout commands stay in the view state
 * so a recreated view regains its list layout.
 */
package app.filesui

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DownloadsView : MvpView {
    @OneExecution
    fun setEmptyDataVisible(isVisible: Boolean)

    @OneExecution
    fun updateToolbar(title: String, isSelectionMode: Boolean, isAllFilesSelected: Boolean)

    @OneExecution
    fun showShareDialog(paths: List<String>)

    @OneExecution
    fun showDeleteDialog(countMessage: String, paths: List<String>)

    @AddToEndSingle
    fun setLinearLayout()

    @AddToEndSingle
    fun setGridLayout()

    @OneExecution
    fun updateItem(item: Any, position: Int, smoothScroll: Boolean)

    @OneExecution
    fun updateItems(items: List<Any>, position: Int = RecyclerView.NO_POSITION, selectionMode: Boolean = false)

    @OneExecution
    fun openFile(uri: Uri, type: String)

    @OneExecution
    fun openImages(position: Int)

    @OneExecution
    fun openPdf(path: String, name: String)

    @OneExecution
    fun showFileOptions(name: String, path: String, extension: String, originPosition: Int)

    @OneExecution
    fun notifyFilesUpdated()

    @OneExecution
    fun showRenameDialog(path: Int, name: String)
}
