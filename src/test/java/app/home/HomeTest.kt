package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.example.savefromNew.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import network.LocalServer
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun stopTheBrowsersServer() {
        // Stops the Koin-held LocalServer after each test, when Koin is running, so it does not
        // outlive the test.
        GlobalContext.getOrNull()?.get<LocalServer>()?.stop()
    }

    private fun copy(text: String) =
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", text))

    private fun HomeFragment.urlField(): EditText = requireView().findViewById<EditText>(R.id.et_url)!!

    private fun HomeFragment.clipboardDialog() =
        childFragmentManager.fragments.filterIsInstance<ClipboardDialogFragment>().firstOrNull()

    @Test
    fun goInTheAddressFieldOpensTheBrowserAndAnEmptyFieldDoesNothing() {
        val home = startMain().home()!!
        // GO on an empty field opens nothing in the child container.
        home.urlField().onEditorAction(EditorInfo.IME_ACTION_GO)
        settle()
        assertNull(home.child())

        home.urlField().setText("example.com/video")
        home.urlField().onEditorAction(EditorInfo.IME_ACTION_GO)
        assertTrue(idleUntil { home.browserUrl() != null })
        assertEquals("http://example.com/video", home.browserUrl())
        assertEquals("", home.urlField().text.toString())
    }

    @Test
    fun pastingIntoTheAddressFieldOpensTheBrowser() {
        val home = startMain().home()!!
        copy("https://example.com/pasted")
        // Pasting from the context menu opens the browser by itself, with no GO pressed.
        home.urlField().onTextContextMenuItem(android.R.id.paste)
        assertTrue(idleUntil { home.browserUrl() != null })
        assertEquals("https://example.com/pasted", home.browserUrl())
    }

    @Test
    fun wordsBecomeASearchAndAddressesKeepOrGetTheirScheme() {
        val home = startMain().home()!!
        val cases = listOf(
            "funny cats" to "https://google.com//search?q=funny%20cats",
            "m.vimeo.com/123" to "http://m.vimeo.com/123",
            "https://example.com/a" to "https://example.com/a",
        )
        for ((typed, opened) in cases) {
            // Each case replaces the last browser URL; waiting for the exact URL keeps an earlier
            // one from passing.
            home.presenter.openUrl(typed)
            assertTrue(idleUntil { home.browserUrl() == opened })
        }
    }

    @Test
    fun aSiteIconOpensThatSiteAndSendsItsEvent() {
        val home = startMain().home()!!
        home.requireView().findViewById<View>(R.id.ll_vimeo)!!.performClick()
        assertTrue(idleUntil { home.browserUrl() != null })
        assertEquals("https://vimeo.com", home.browserUrl())
        // The hit as the GoogleAnalytics tracker records it: &t type, &ec category, &ea action,
        // &el label.
        val event = mapOf("&t" to "event", "&ec" to "main_screen", "&ea" to "icons_click", "&el" to "{domain=vimeo}")
        assertTrue(GoogleAnalytics.getInstance(app).trackers.flatMap { it.hits }.contains(event))
    }

    @Test
    fun aSharedLinkOpensTheBrowserWithIt() {
        // ACTION_SEND with EXTRA_TEXT is how another app shares a link; the activity opens it on
        // start.
        val main = startMain(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://example.com/shared"))
        val home = main.home()!!
        assertTrue(idleUntil { home.browserUrl() != null })
        assertEquals("https://example.com/shared", home.browserUrl())
    }

    @Test
    fun aCopiedLinkIsOfferedPasteOpensItAndCancelCloses() {
        copy("https://example.com/copied")
        val home = startMain().home()!!
        // The offer appears only after the clipboard is read, so its view is awaited.
        assertTrue(idleUntil { home.clipboardDialog()?.view != null })
        val dialog = home.clipboardDialog()!!
        dialog.requireView().findViewById<View>(R.id.btn_clipboard_dialog_paste)!!.performClick()
        assertTrue(idleUntil { home.browserUrl() != null })
        assertEquals("https://example.com/copied", home.browserUrl())
        // Pasting also closes the offer.
        assertNull(home.clipboardDialog())

        // A new start offers the same clip again; cancel closes it and opens nothing.
        val again = startMain().home()!!
        assertTrue(idleUntil { again.clipboardDialog()?.view != null })
        again.clipboardDialog()!!.requireView().findViewById<View>(R.id.btn_clipboard_dialog_cancel)!!.performClick()
        assertTrue(idleUntil { again.clipboardDialog() == null })
        assertNull(again.child())
    }

    @Test
    fun onlyAnHttpOrHttpsClipCountsAsALink() {
        // A bare host, another scheme and a link inside other text: none of these is offered.
        for (text in listOf("example.com/video", "ftp://example.com/a", "see https://example.com")) {
            copy(text)
            val home = startMain().home()!!
            settle()
            assertNull(text, home.clipboardDialog())
        }
        // Text that is itself an http URL is offered.
        copy("http://example.com/plain")
        val home = startMain().home()!!
        assertTrue(idleUntil { home.clipboardDialog() != null })
    }

    @Test
    fun theBannerIsPlacedInItsContainer() {
        val home = startMain().home()!!
        val container = home.requireView().findViewById<FrameLayout>(R.id.fl_banner_container)!!
        // The IronSource banner is the container's first child.
        assertTrue(container.getChildAt(0) is IronSourceBannerLayout)
    }
}
