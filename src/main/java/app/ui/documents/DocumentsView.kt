/*
 * Defines the commands DocumentPresenter sends to DocumentsFragment through Moxy. AddToEndSingle
 * commands keep only their latest call in the view state and replay it to a reattached view.
 * OneExecution commands run once and are not replayed, so anything shown that way is not restored
 * by Moxy.
 */
package app.ui.documents

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DocumentsView : MvpView {

    @OneExecution
    fun openPdf(path: String, name: String)

    @AddToEndSingle
    fun setLinearLayoutManager()

    @AddToEndSingle
    fun setGridLayoutManager()

    @OneExecution
    fun setItems(items: List<Any>, position: Int = -1, fromScroll: Boolean = false)

    @OneExecution
    fun updateItem(item: Any, position: Int, fromScroll: Boolean)

    @OneExecution
    fun showFilesDeleted(countMessage: String, paths: List<String>)

    @OneExecution
    fun shareFiles(paths: List<String>)

    @AddToEndSingle
    fun showLoading(isLoading: Boolean)

    @OneExecution
    fun showFileMenu(name: String, path: String, extension: String, position: Int)

    @OneExecution
    fun updateToolbar(isMenuVisible: Boolean, isZipShow: Boolean, isCancelVisible: Boolean, selectCount: Int)

    @AddToEndSingle
    fun showEmptyState(isShow: Boolean)

    @OneExecution
    fun openFile(uri: Uri, type: String)
}
