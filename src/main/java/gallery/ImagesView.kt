/*
 * Lists the commands the images presenter sends to its view through Moxy. AddToEndSingle methods
 * keep only their latest call in the view state and replay it when a view attaches; OneExecution
 * calls run once and are not replayed.
 */
package gallery

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ImagesView : MvpView {

    @OneExecution
    fun showTitleAndActions(title: String, isSelection: Boolean, isSelectAll: Boolean)

    @AddToEndSingle
    fun showLoading(isLoading: Boolean)

    @OneExecution
    fun showConfirmDialog(message: String, selectedFiles: List<String>)

    @OneExecution
    fun shareFiles(selectedFiles: List<String>)

    @OneExecution
    fun updateItem(item: Any, position: Int, skipScroll: Boolean)

    @AddToEndSingle
    fun showList()

    /**
     * The defaults mean no scroll target.
     */
    @OneExecution
    fun updateItems(items: List<Any>, position: Int = -1, skipScroll: Boolean = false)

    @AddToEndSingle
    fun showGrid()

    @OneExecution
    fun showFileInfo(name: String, path: String, extension: String, position: Int)

    @OneExecution
    fun openImage(position: Int)

    @OneExecution
    fun showEmptyState(isEmpty: Boolean)

}
