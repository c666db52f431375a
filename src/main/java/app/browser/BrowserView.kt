/*
 * Commands a browser screen receives from its presenter: download lists, loading state, messages,
 * errors and dialogs.
 */
package app.browser

import com.example.savefromNew.common.service.downloads.DownloadsManager
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Each command is delivered once and not replayed to a reattached view.
 */
@OneExecution
interface BrowserView : MvpView {
    fun showItems(list: List<List<DownloadsManager.DownloadDto>>)
    fun clearList()
    fun hideProgress()
    fun showHtmlLoading()
    fun showDialog(format: String, url: String)
    fun setLoading(isLoading: Boolean)
    fun showMessage(message: String)
    fun showError(error: String)
    fun showDownloadDialog()
}
