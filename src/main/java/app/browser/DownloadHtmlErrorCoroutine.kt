/*
 * Logs a failed HTML request and shows its message, if any.
 */
package app.browser

import com.example.savefromNew.browser.browser.BrowserPresenter

internal fun BrowserPresenter.onHtmlError(error: Throwable) {
    error.printStackTrace()
    error.message?.let { viewState.showError(it) }
}
