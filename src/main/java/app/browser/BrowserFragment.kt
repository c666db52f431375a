/*
 * Hosts the in-app browser, which uses a visible WebView for pages and a hidden one that runs a
 * local script page and reports back through a JavaScript bridge. processUrl takes each URL
 * reported to it, updates the address field, schedules an interstitial at most once every two
 * minutes, and hands the URL to the presenter. For matching hosts it also passes the page HTML.
 * The presenter answers through the BrowserView methods, which run scripts in the hidden view,
 * open the quality or onboarding dialog, or toggle the download button. binding is set in
 * onCreateView and defaultPoster in onCreate, so both exist before the clients created in
 * onViewCreated use them.
 */
package app.browser

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import app.binding.WebViewBinding
import app.onboarding.OnboardingDialogFragment
import app.quality.QualityDialog
import app.ui.base.BackPressFragment
import app.util.addBannerAd
import app.util.setBackgroundTint
import app.webbridge.ScriptInfoBridge
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager
import org.koin.android.ext.android.getKoinScope
import moxy.ktx.moxyPresenter
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Matcher
import java.util.regex.Pattern

class BrowserFragment : BackPressFragment(R.layout.fragment_browser), BrowserView {

    lateinit var binding: WebViewBinding
    lateinit var defaultPoster: Bitmap
    /**
     * Time in ms when the last interstitial was scheduled. It starts at 0, so the first processed
     * URL always qualifies.
     */
    private var lastUpdateTime = 0L

    /**
     * Last known URL of the content view, written by processUrl, showMessage, back presses and the
     * chrome client. It stays empty until one of them sets it.
     */
    var currentUrl: String = ""
    /**
     * Holds the full text passed to showMessage when its host contains facebook.
     */
    var facebookUrl = ""

    private val mainHandler = Handler(Looper.getMainLooper())

    private val prefs: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SharedPreferences>(SharedPreferences::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decoded once per fragment instance; BrowserChromeClient returns it when WebView gives no
        // default video poster.
        defaultPoster = BitmapFactory.decodeResource(resources, R.drawable.img_video_default)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showDialog(key: String, code: String) {
        // With code f and key abc the script is f ("abc"); it runs in the hidden view, and its
        // result goes to a ResultCallback built with this fragment.
        binding.wvDownloading.evaluateJavascript("$code (\"$key\");", ResultCallback(this))
    }

    val presenter by moxyPresenter {
        getKoinScope().get<BrowserPresenter>(BrowserPresenter::class, null, null)
    }

    /**
     * Отображения списка качеств для выбора
     */
    override fun showItems(downloadObjects: List<List<DownloadsManager.DownloadDto>>) {
        with(QualityDialog()) {
            // The grouped download rows reach QualityDialog wrapped in DownloadsData under the
            // argument_download_objects key.
            arguments = bundleOf(
                Pair(
                    "argument_download_objects",
                    QualityPresenter.DownloadsData(downloadObjects)
                )
            )
            show(this@BrowserFragment.parentFragmentManager, null)
        }
    }

    public override fun interceptBackPress(): Boolean {
        // While the parent fragment is hidden, back presses are not consumed here and are left to
        // the host.
        if (true == parentFragment?.isHidden) {
            return false
        }

        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack()
            // currentUrl is taken from the back-forward list's current item, or set to empty when
            // there is none.
            val item: WebHistoryItem? = binding.wvContent.copyBackForwardList().currentItem
            currentUrl = item?.url ?: ""
            return true
        }
        return false
    }

    override fun showDownloadDialog() {
        // Runs on the activity's UI thread; when the fragment has no activity the call is dropped.
        activity?.runOnUiThread { showDownloadDialogInternal() }
    }

    /**
     * Shows the hidden page that LocalServer serves, so the backend's own answer can be seen when no
     * rows were handed over.
     */
    private fun showDownloadDialogInternal() {
        binding.wvDownloading.isVisible = true
    }

    override fun showError(message: String) {
        context?.also {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showMessage(url: String) {
        // The host is only checked for the facebook substring, while the page actually loaded is
        // the first URL found in the text.
        val host = extractHost(url)
        if (host.contains("facebook")) {
            facebookUrl = url
        }
        var pageUrl = url
        val matcher: Matcher = urlPattern.matcher(url)
        if (matcher.find()) {
            pageUrl = url.substring(matcher.start(), matcher.end())
        }
        currentUrl = pageUrl
        binding.wvContent.loadUrl(pageUrl)
    }

    override fun setLoading(loading: Boolean) {
        // true makes the button green and clickable and shows the banner container; false greys
        // the button, disables it and hides the banner.
        setBackgroundTint(
            binding.fab,
            if (loading) R.color.app_green else R.color.app_grey
        )
        binding.flBannerContainer.isVisible = loading
        binding.fab.isClickable = loading
    }

    override fun showHtmlLoading() {
        binding.wvDownloading.loadUrl("http://localhost:8080/android_asset/mobile_script.html")
    }

    override fun hideProgress() {
        parentFragmentManager.popBackStack()
    }

    override fun clearList() {
        OnboardingDialogFragment.newInstance(1)
            .show(parentFragmentManager, null)
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            // binding exists only after onCreateView, so the guard skips cleanup when no view was
            // ever created; both WebViews are released here.
            binding.wvContent.destroy()
            binding.wvDownloading.destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Animates size changes of the container's children, such as the hidden WebView being
        // shown.
        binding.content.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        binding.wvDownloading.settings.apply {
            javaScriptEnabled = true
        }
        WebView.setWebContentsDebuggingEnabled(true)
        binding.wvDownloading.webChromeClient = WebChromeClient()
        binding.wvDownloading.webViewClient = WebViewClient()

        binding.wvDownloading.isVisible = false

        // Scripts on the hidden page reach HtmlDataConsumer through the object exposed as
        // window.android.
        binding.wvDownloading.addJavascriptInterface(
            ScriptInfoBridge(HtmlDataConsumer(owner = this)),
            "android"
        )
        binding.wvContent.settings.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true

            allowFileAccess = true
            allowContentAccess = true
            //noinspection deprecation
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
        }
        // Strips the "; wv" token that Android WebView adds to its default user agent, so pages
        // see a regular mobile browser string.
        binding.wvContent.settings.userAgentString = binding.wvContent.settings.userAgentString
            .replace("; wv", "")
        binding.wvContent.webViewClient = BrowserWebViewClient(owner = this)
        binding.wvContent.webChromeClient = BrowserChromeClient(host = this)
        arguments?.getString("argument_shared_link")

        // All four controls share BrowserClickListener and are told apart only by the index passed
        // with the fragment.
        binding.ivBack.setOnClickListener(BrowserClickListener(this, 0))
        binding.ivHome.setOnClickListener(BrowserClickListener(this, 1))
        binding.ivRefresh.setOnClickListener(BrowserClickListener(this, 2))
        binding.fab.setOnClickListener(BrowserClickListener(this, 3))
        binding.etUrl.setOnEditorActionListener(UrlEditorActionListener(this))

        // Starts at the argument_url argument; without it an empty URL is loaded.
        binding.wvContent.loadUrl(arguments?.getString("argument_url") ?: "")
        addBannerAd(container = binding.flBannerContainer, adUnitId = getString(R.string.admob_banner))
    }

    internal fun processUrl(url: String?) {
        // Null URLs are ignored. Otherwise the download button is reset to its idle state before
        // the presenter handles the URL.
        if (url == null) {
            return
        }
        setLoading(false)
        currentUrl = url

        with(url) {
            binding.etUrl.setText(this)
            // Drops any pending interstitial, then posts a new one 2 s later only if more than
            // 120000 ms have passed since the last one. A second URL within those 2 s cancels the
            // ad, and because lastUpdateTime was just reset, none is posted for two minutes.
            mainHandler.removeCallbacks(InterstitialRunnable.SHOW_AD)
            if(System.currentTimeMillis() -lastUpdateTime > 2 * 60 * 1000) {
                mainHandler.postDelayed(InterstitialRunnable.SHOW_AD, 2_000)
                lastUpdateTime = System.currentTimeMillis()
            }
        }

        val host = extractHost(url)
        // For hosts containing facebook.com, the page's full HTML is read by script and passed to
        // the presenter; other hosts pass an empty string.
        if (host.contains("facebook.com")) {
            binding.wvContent.evaluateJavascript(
                "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                ResultCallback { html -> presenter.handleUrl(url, html) }
            )
        } else {
            presenter.handleUrl(url, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the content WebView together with the fragment; onResume restarts it.
        binding.wvContent.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
    }

    private fun extractHost(url: String): String {
        var host = url
        try {
            var fullUrl = url
            if (!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
                fullUrl = "http://$fullUrl"
            }
            host = URL(fullUrl).host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return host
    }

    companion object {
        /** Регулярное выражение для проверки ссылки */
        const val URL_REGEX_CONST =
            "((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*\$~@!:/{};']*)"

        private val urlPattern: Pattern = Pattern.compile(
            URL_REGEX_CONST,
            Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
        )
    }
}
