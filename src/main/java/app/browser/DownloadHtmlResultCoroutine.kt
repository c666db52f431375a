/*
 * Hands the HTML result to the HTTP server and shows the download dialog once the server idles.
 */
package app.browser

import com.example.savefromNew.browser.browser.BrowserPresenter

internal fun BrowserPresenter.onHtmlResult(htmlResult: String) {
    viewState.apply {
        showHtmlLoading()
        httpServer.responseHtml = htmlResult
        httpServer.setOnIdle = {
            showDownloadDialog()
        }
    }
}
