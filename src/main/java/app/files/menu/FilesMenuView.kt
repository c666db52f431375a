package app.files.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The per-file sheet. Results go out under the request key of the tab that opened it.
 */
interface FilesMenuView : MvpView {

    @OneExecution
    fun showDeleteDialog(fileName: String, paths: List<String>, requestKey: String)

    @OneExecution
    fun showSharingDialog(paths: List<String>, requestKey: String)

    @OneExecution
    fun hideSharing()

    /**
     * AddToEndSingle: replayed to a re-attached sheet, so a recreated view runs the convert again.
     */
    @AddToEndSingle
    fun convert(position: Int, requestKey: String)

    @AddToEndSingle
    fun displayConvertButton(display: Boolean)

    @OneExecution
    fun hideDialog()

    /**
     * Also replayed on re-attach; only the latest selection result is kept.
     */
    @AddToEndSingle
    fun sendResultSelect(position: Int, requestKey: String)

    @OneExecution
    fun showRenameDialog(newName: String, path: String, position: Int, requestKey: String)
}
