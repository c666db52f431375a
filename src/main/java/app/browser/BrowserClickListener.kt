package app.browser

import android.view.View

/**
 * Clicks of the browser's bar; kind 0 is back, 1 home, 2 refresh and any other kind the download
 * button.
 */
class BrowserClickListener(
    private val fragment: BrowserFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The presenter is read on each click instead of being kept by the listener.
        val presenter = fragment.presenter
        when (kind) {
            // Goes back in the page history; on the first page the browser closes.
            0 -> if (!fragment.interceptBackPress()) presenter.viewState.hideProgress()
            1 -> presenter.viewState.hideProgress()
            // WebView reloads the current page in place and leaves the history as it was.
            2 -> fragment.binding.wvContent.reload()
            // The quality sheet gets the downloads found on the current page.
            else -> presenter.viewState.showItems(presenter.downloads)
        }
    }
}
