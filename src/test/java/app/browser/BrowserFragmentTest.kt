package app.browser

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.example.savefromNew.R
import com.ironsource.mediationsdk.IronSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebViewShadow::class])
class BrowserFragmentTest {

    private lateinit var app: BrowserTestSupport

    @Before
    fun setUp() {
        app = BrowserTestSupport().start()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun browserLoadsAddressesOnceWithItsBar() {
        app.openBrowser("example.com/a")
        assertEquals("http://example.com/a", shadowOf(app.page).lastLoadedUrl)
        app.pageLoaded("http://example.com/a")
        assertEquals(View.GONE, app.view<View>(R.id.pb_page_progress).visibility)
        assertEquals("http://example.com/a", app.view<EditText>(R.id.et_url).text.toString())
        // No media has been found yet, so the download button does not respond.
        assertFalse(app.view<View>(R.id.fab).isClickable)

        app.view<EditText>(R.id.et_url).apply { setText("http://example.com/b") }.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://example.com/b", shadowOf(app.page).lastLoadedUrl)
        // A followed link is left to the WebView: not loaded a second time.
        assertFalse(shadowOf(app.page).webViewClient.shouldOverrideUrlLoading(app.page, "http://example.com/c"))
        assertEquals("http://example.com/b", shadowOf(app.page).lastLoadedUrl)

        app.view<View>(R.id.iv_refresh).performClick()
        // Refresh reloads the page rather than loading the address again.
        assertEquals(1, shadowOf(app.page).reloadInvocations)
        // Back only acts when the page has history, so that is set first.
        shadowOf(app.page).setCanGoBack(true)
        app.view<View>(R.id.iv_back).performClick()
        assertEquals(1, shadowOf(app.page).goBackInvocations)
        app.view<View>(R.id.iv_home).performClick()
        app.idle()
        assertTrue(app.home.childFragmentManager.fragments.none { it is BrowserFragment })
    }

    @Test
    fun mediaOnAPageTurnsTheDownloadButtonOn() {
        app.findMedia("https://www.facebook.com/watch/?v=1", BrowserTestSupport.VIDEO_PAGE)
        val found = app.browser.presenter.downloads.single()
        // Relative sources are resolved against the page's host, and their labels give the
        // qualities.
        assertEquals(listOf("https://www.facebook.com/v/360.mp4", "https://www.facebook.com/v/720.mp4"), found.map { it.url })
        assertEquals(listOf("360p", "720p"), found.map { it.quality })
        assertEquals("Clip", found[0].name)
    }

    @Test
    fun youtubeFormatsComeSignedAndTheirNValueDecodedByThePageScript() {
        // Named by the video id and quality, so the served format returns these three bytes.
        File(app.mediaFolder, "abcdefghijk_720p.mp4").writeBytes(byteArrayOf(1, 2, 3))
        val url = "https://www.youtube.com/watch?v=abcdefghijk"
        app.openBrowser(url)
        app.pageLoaded(url)
        app.waitFor { shadowOf(app.hidden).lastEvaluatedJavascript != null }
        // The button stays off until the page script's result comes back.
        assertFalse(app.view<View>(R.id.fab).isClickable)
        // The host's part: the page's script (the stand-in's nSigCode reverses "n") gives its result back.
        val script = shadowOf(app.hidden).lastEvaluatedJavascript
        // Takes the quoted argument of the script's final call, the value to be decoded.
        val scrambled = Regex("""\("([^"]*)"\);$""").find(script)!!.groupValues[1]
        shadowOf(app.hidden).lastEvaluatedJavascriptCallback.onReceiveValue("\"${scrambled.reversed()}\"")
        app.idle()
        assertTrue(app.view<View>(R.id.fab).isClickable)
        val format = app.browser.presenter.downloads.single().single()
        assertEquals("720p", format.quality)
        val connection = URL(format.url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        assertEquals(3, connection.inputStream.readBytes().size)
    }

    @Test
    fun interstitialIsAskedForAtMostOnceInTwoMinutes() {
        app.openBrowser("http://example.com/a")
        val before = IronSource.interstitialLoadRequests
        app.pageLoaded("http://example.com/a")
        // Three seconds of looper time let the delayed interstitial request run.
        app.idle(3_000)
        assertEquals(before + 1, IronSource.interstitialLoadRequests)
        app.pageLoaded("http://example.com/b")
        app.idle(3_000)
        assertEquals(before + 1, IronSource.interstitialLoadRequests)
        // Two minutes pass: the last ad's time moves back by that much.
        BrowserFragment::class.java.getDeclaredField("lastUpdateTime").apply { isAccessible = true }
            .let { it.setLong(app.browser, it.getLong(app.browser) - 2 * 60 * 1000 - 1) }
        // 2 * 60 * 1000 + 1 = 120001 ms back puts the last ad just past the two-minute limit.
        app.pageLoaded("http://example.com/c")
        app.idle(3_000)
        assertEquals(before + 2, IronSource.interstitialLoadRequests)
    }

    @Test
    fun onlySupportedHostsGoToTheBackend() {
        app.openBrowser("http://example.com/a")
        val presenter = app.browser.presenter
        val unsupported = listOf("http://example.com/v", "https://www.google.com/search?q=vimeo")
        // The search address names a supported site only in its query, so it must not count as
        // supported.
        unsupported.forEach { presenter.handleUrl(it, "<html></html>") }
        val supported = listOf("https://vimeo.com/1", "https://m.vk.com/video1", "https://www.tiktok.com/@a/video/1")
        supported.forEach { url ->
            presenter.handleUrl(url, "<html></html>")
            app.waitFor { url in BackendStandIn.postedAddresses }
        }
        // Checked after the waits, so a late post of an unsupported address would still show up.
        assertTrue(unsupported.none { it in BackendStandIn.postedAddresses })
    }
}
