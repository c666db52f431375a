/*
 * Declares the commands sent to the downloads screen. Moxy keeps the latest AddToEndSingle call
 * for the list, empty state and clear button and replays it on reattach. OneExecution dialogs,
 * navigation and errors run only once.
 */
package app.downloads.ui

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ui.menu.DownloadItem

interface DownloadsView : MvpView {

    @OneExecution
    fun showClearDialog()

    @AddToEndSingle
    fun updateDownloads(downloads: List<DownloadItem>)

    @AddToEndSingle
    fun setVisibleEmptyState(visible: Boolean)

    @AddToEndSingle
    fun setVisibleClearButton(visible: Boolean)

    @OneExecution
    fun showBottomDialog(item: DownloadItem)

    @OneExecution
    fun openBrowserTab()

    @OneExecution
    fun showError(@StringRes messageRes: Int)

    @OneExecution
    fun openPlayer(filePath: String)
}
