/*
 * Reports page-load state from the content WebView back to BrowserFragment. It fills an empty
 * address field with the loaded URL, drives the progress bar, and falls back to the fragment's
 * decoded poster bitmap when WebView supplies no default video poster.
 */
package app.browser

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class BrowserChromeClient(private val host: BrowserFragment) : WebChromeClient() {
    
    override fun getDefaultVideoPoster(): Bitmap =
        super.getDefaultVideoPoster() ?: host.defaultPoster

    override fun onProgressChanged(view: WebView, newProgress: Int) {

        if (host.binding.etUrl
                .text
                .toString()
                .isEmpty()) {
            host.currentUrl = host.binding.wvContent.url ?: ""
            host.binding.etUrl.setText(host.currentUrl)
        }

        host.binding.pbPageProgress.also {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
            it.progress = newProgress
            // At 100 the bar is hidden again, and the next event below 100 makes it visible before
            // updating it.
            if (newProgress == 100) {
                it.visibility = View.GONE
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
