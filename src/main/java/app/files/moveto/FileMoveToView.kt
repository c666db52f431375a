/*
 * Moxy view contract for the move-to screen. One-shot events are run once and not replayed, while
 * the toolbar and list state keep only their latest call, which is replayed to a re-attached view.
 */
package app.files.moveto

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FileMoveToView : MvpView {
    @OneExecution
    fun close()

    @OneExecution
    fun showError()

    @AddToEndSingle
    fun updateToolbar(title: String, path: String)

    @OneExecution
    fun showCreateFolderDialog(folderName: String)

    @AddToEndSingle
    fun updateLayout(items: List<*>, position: Int, selected: Boolean)

    @OneExecution
    fun sendResultFileMoved()
}
