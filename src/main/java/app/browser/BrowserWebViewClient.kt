/*
 * Passes each fully loaded page URL to the owning fragment and reloads visited-history URLs
 * itself. lastUrl, set by both callbacks, stops the same URL being loaded twice in a row, and
 * reloads are skipped too.
 */
package app.browser

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(private val owner: BrowserFragment) : WebViewClient() {

    private var lastUrl: String = ""

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        // Sign-in and consent pages are left to the WebView's own navigation.
        if (url.contains("api.twitter.com/oauth")) return
        if (url.contains("instagram.com/fxcal/disclosure")) return
        if (url.contains("instagram.com/accounts")) return
        if (url.contains("tiktok.com/signup")) return
        if (url.startsWith("https://accounts.google.com")) return
        if (url.contains("facebook.com/login")) return
        if (isReload) return
        if (lastUrl == url) return
        lastUrl = url
        view.loadUrl(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Finishes reported before progress reaches 100 are ignored.
        if (view.progress != 100) return
        lastUrl = view.url ?: ""
        // A pending facebookUrl is opened once after the home page loads, then cleared so it is
        // not opened again.
        if (url.contains("facebook.com/home.php") && owner.facebookUrl.isNotEmpty()) {
            view.apply {
                stopLoading()
                loadUrl(owner.facebookUrl)
            }
            owner.facebookUrl = ""
        } else {
            owner.processUrl(url)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        owner.setLoading(false)
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returning false lets the WebView load every link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        return false
    }

}
