package app.tutorial

import android.content.SharedPreferences
import android.view.View
import android.webkit.WebView
import app.home.child
import app.home.home
import app.home.idleUntil
import app.home.startMain
import com.example.savefromNew.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private val preferences: SharedPreferences get() = GlobalContext.get().get()

    @Test
    fun theTutorialLabelOpensTheTutorialPageTheSettingPointsAt() {
        // The stand-in for the tutorial page's site: a static page on loopback.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tutorial.html") { exchange ->
            val page = "<html><body>How to download</body></html>".toByteArray()
            // The length is declared up front, so the body must be exactly page.size bytes.
            // Closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/tutorial.html"
            // commit() writes synchronously, so the URL is in place before the activity starts and
            // reads it.
            preferences.edit().putString("pref_tutorial_url", url).commit()
            val home = startMain().home()!!
            home.requireView().findViewById<View>(R.id.tv_tutorial)!!.performClick()
            assertTrue(idleUntil { (home.child() as? TutorialFragment)?.view != null })
            val webView = home.child()!!.requireView().findViewById<WebView>(R.id.wv_tutorial)!!
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            // The WebView shadow only records the URL, so the page is fetched directly to confirm
            // the server answers.
            assertTrue(URL(url).readText().contains("How to download"))
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    @Test
    fun theTutorialLabelShowsOnlyWhileItsPreferenceSaysSo() {
        // Shown by default. Setting the preference to false hides the label from the next start
        // on.
        assertTrue(startMain().home()!!.requireView().findViewById<View>(R.id.tv_tutorial)!!.isShown)
        preferences.edit().putBoolean("pref_tutorial_visible", false).commit()
        assertFalse(startMain().home()!!.requireView().findViewById<View>(R.id.tv_tutorial)!!.isShown)
    }
}
