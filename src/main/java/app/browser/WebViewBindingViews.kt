package app.browser

import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.binding.WebViewBinding

// The views of fragment_browser under the names of their ids, as the browser's classes use them.

internal val WebViewBinding.etUrl: EditText get() = addressField
/**
 * Each property only renames a binding field; no view lookup happens here.
 */
internal val WebViewBinding.flBannerContainer: FrameLayout get() = container
internal val WebViewBinding.wvContent: WebView get() = webView
internal val WebViewBinding.wvDownloading: WebView get() = secondWebView
internal val WebViewBinding.pbPageProgress: ProgressBar get() = progressBar
internal val WebViewBinding.ivBack: ImageView get() = backImage
/**
 * The short names do not follow the binding names: ivHome reads forwardImage.
 */
internal val WebViewBinding.ivHome: ImageView get() = forwardImage
internal val WebViewBinding.ivRefresh: ImageView get() = menuImage
