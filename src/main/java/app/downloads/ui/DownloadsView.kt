package app.downloads.ui

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ui.menu.DownloadItem

interface DownloadsView : MvpView {

    /**
     * OneExecution commands run once and are not replayed, so dialogs and toasts do not reappear.
     */
    @OneExecution
    fun showRemoveConfirmation()

    /**
     * AddToEndSingle keeps only the last call per method and replays it when a view reattaches.
     */
    @AddToEndSingle
    fun showDownloads(downloads: List<DownloadItem>)

    @AddToEndSingle
    fun setEmptyStateVisible(visible: Boolean)

    @AddToEndSingle
    fun setClearMenuVisible(visible: Boolean)

    @OneExecution
    fun showFileDetails(item: DownloadItem)

    @OneExecution
    fun openBrowserTab()

    @OneExecution
    fun showMessage(@StringRes messageRes: Int)

    @OneExecution
    fun playFile(filePath: String)
}
