/*
 * Declares the screen that a Moxy presenter drives for browsing files, selecting them and opening
 * them. Calls marked @OneExecution run once and are not replayed when a view reattaches, so
 * dialogs and navigation do not fire twice. @AddToEndSingle calls keep only their latest call in
 * the view state and are replayed, so a recreated view gets back its progress and layout.
 */
package allfiles.ui

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface AllFilesView : MvpView {

    @OneExecution
    fun updateToolbar(
        title: String,
        isSelectionMode: Boolean = false,
        isAllSelected: Boolean = false,
        backButtonAvailable: Boolean = false
    )

    /**
     * Only the latest progress value is kept, so a reattached view shows the current state rather
     * than a history of toggles.
     */
    @AddToEndSingle
    fun updateProgress(inProgress: Boolean)

    @OneExecution
    fun openPdf(path: String, title: String)

    @OneExecution
    fun showDeleteDialog(title: String, items: List<String>)

    @OneExecution
    fun showBottomDialog(
        title: String,
        subtitle: String,
        path: String,
        index: Int
    )

    @OneExecution
    fun openFile(uri: Uri, name: String)

    @OneExecution
    fun showSharingDialog(paths: List<String>)

    @OneExecution
    fun updateBreadCrumbsRecycler(breadCrumbs: List<String>)

    @AddToEndSingle
    fun setLinearLayout()

    @AddToEndSingle
    fun setGridLayout()

    @OneExecution
    fun showOnboarding()

    @OneExecution
    fun updateAdapterItem(item: Any, position: Int, selected: Boolean)

    @OneExecution
    fun showMoveTo(folders: List<String>)

    @OneExecution
    fun openMedia(position: Int, path: String)

    @OneExecution
    fun showCreateFolderDialog(folderName: String)

    @OneExecution
    fun openImage(position: Int)

    @OneExecution
    fun showBreadCrumbs(visible: Boolean)

    /**
     * position is the one passed by the caller, not an index into items.
     */
    @OneExecution
    fun updateAdapterItems(items: List<*>, position: Int, selected: Boolean)
}
