package app.browser

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import app.home.HomeFragment
import app.webbridge.ScriptInfoBridge
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.splash.SplashActivity
import com.ironsource.mediationsdk.IronSource
import com.sun.net.httpserver.HttpServer
import network.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import standin.BackendStandIn
import standin.YoutubeStandIn
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.time.Duration

/** Robolectric's WebView reports no progress; a loaded page is at 100, as on a device. */
@Implements(WebView::class)
class LoadedWebViewShadow : ShadowWebView() {
    /**
     * Always 100, so every page counts as fully loaded.
     */
    @Implementation
    protected fun getProgress(): Int = 100
}

/**
 * The app from its launcher with the stand-in servers on loopback; the tests do the host's part
 * where a page's script would run.
 */
class BrowserTestSupport {
    val mediaFolder: File = Files.createTempDirectory("youtube").toFile()
    private val servers = mutableListOf<HttpServer>()
    lateinit var main: MainActivity

    fun start(): BrowserTestSupport {
        // Named after the temporary folder, so each run gets its own config file.
        val config = File(mediaFolder.parentFile, "remote-config-${mediaFolder.name}.json")
        config.writeText("""{"signature_key":"test-key"}""")
        System.setProperty("remote.config.file", config.path)
        servers += BackendStandIn.start()
        servers += YoutubeStandIn.start(mediaFolder, "test-key")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The launcher intent runs the splash path as a real start would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor { splash.isFinishing }
        // Cleared so the wait below sees the listener MainActivity sets, not one left from an
        // earlier run.
        IronSource.removeInterstitialListener()
        // MainActivity gets the intent the splash screen started, extras included.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The interstitial is set up once the update check has stored the signature key.
        waitFor { IronSource.interstitialListener != null }
        return this
    }

    fun stop() {
        // The app's LocalServer is stopped so the next test can bind its port again.
        GlobalContext.getOrNull()?.get<LocalServer>()?.stop()
        servers.forEach { it.stop(0) }
        // Cleared so later tests start without these addresses and config.
        listOf("remote.config.file", BackendStandIn.URL_PROPERTY, YoutubeStandIn.SIGNATURE_URL_PROPERTY, YoutubeStandIn.PLAYER_URL_PROPERTY)
            .forEach { System.clearProperty(it) }
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main looper and the servers run until [done], for at most about 15 s. */
    fun waitFor(done: () -> Boolean) {
        // 300 rounds of 50 ms looper time make the 15 s; the real 20 ms sleep gives the server
        // threads time to answer.
        repeat(300) {
            idle(50)
            if (done()) return
            Thread.sleep(20)
        }
        // One last check after the final round, so a late result still passes.
        assertTrue("timed out", done())
    }

    val home get() = main.supportFragmentManager.findFragmentByTag("browser_tag") as HomeFragment

    /**
     * single() fails if the browser is missing or open more than once.
     */
    val browser get() = home.childFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()

    fun <T : View> view(id: Int): T = browser.requireView().findViewById<T>(id)!!

    val page: WebView get() = view(R.id.wv_content)
    val hidden: WebView get() = view(R.id.wv_downloading)

    /** Types [text] into the home screen's address field and presses the keyboard's action key. */
    fun openBrowser(text: String): BrowserFragment {
        home.requireView().findViewById<EditText>(R.id.et_url)!!.apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        return browser
    }

    /** The WebView's part: the page at [url] has loaded. */
    fun pageLoaded(url: String) {
        // Progress first, then finished, in the order a WebView reports them.
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        shadowOf(page).webViewClient.onPageFinished(page, url)
        idle()
    }

    /**
     * Opens a Facebook page with [html] and does the host's part of finding media: hands back the
     * page's HTML (as the page script returns it), then, once the hidden WebView loads LocalServer's
     * page, fetches the framed backend answer and hands its rows to the bridge, as its script does.
     */
    fun findMedia(url: String, html: String) {
        openBrowser(url)
        pageLoaded(url)
        // JSONObject.quote gives the HTML as a quoted JSON string, the form a script's result
        // takes.
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(html))
        waitFor { shadowOf(hidden).lastLoadedUrl == "http://localhost:8080/android_asset/mobile_script.html" }
        val answer = URL("http://localhost:8080/android_asset/savefrom_response.html").readText()
        // The rows the answer's script assigns are taken out as JSON text.
        val rows = Regex("var rows = (.*);").find(answer)!!.groupValues[1]
        (shadowOf(hidden).getJavascriptInterface("android") as ScriptInfoBridge).getInfo(rows)
        waitFor { view<View>(R.id.fab).isClickable }
    }

    companion object {
        const val VIDEO_PAGE = """<html><head><title>Clip</title></head><body>
            <video controls><source src="/v/360.mp4" type="video/mp4" label="360p"><source src="/v/720.mp4" type="video/mp4" label="720p"></video>
            </body></html>"""
    }
}
