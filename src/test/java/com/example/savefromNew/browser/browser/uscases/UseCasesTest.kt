package com.example.savefromNew.browser.browser.uscases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.example.savefromNew.browser.browser.BrowserPresenter.UrlResult
import com.example.savefromNew.main.RemoteConfigHelper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.YoutubeStandIn
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UseCasesTest {

    private val koin get() = GlobalContext.get()

    @Test
    fun signedStatusRequestCarriesTheKeysTokenAndExpiry() = runBlocking {
        // This is the signing key the use case reads. The expected sig below is computed from the
        // same "k".
        koin.get<DataStore<Preferences>>().edit { it[RemoteConfigHelper.SIGNATURE_KEY] = "k" }
        var query = ""
        // Port 0 lets the system pick a free loopback port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/status") { exchange ->
                query = exchange.requestURI.rawQuery
                // A 403 with length -1 sends no body, so the status request is refused.
                exchange.sendResponseHeaders(403, -1)
                exchange.close()
            }
            start()
        }
        // Sends YoutubeStandIn's status request to this server. The finally block clears the
        // property again so later tests are unaffected.
        System.setProperty(YoutubeStandIn.SIGNATURE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/status")
        try {
            val result = koin.get<GetInfoFromYoutubeUseCase>()("https://www.youtube.com/watch?v=abc").first()
            // A refused status request fails, so the browser falls back to the backend.
            assertEquals(UrlResult.Failure(), result)
            val params = query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val expires = params.getValue("expires")
            // expires is in Unix seconds, 300 s (five minutes) ahead of now. The 2 s slack covers
            // the time between signing and this check.
            assertTrue(Math.abs(System.currentTimeMillis() / 1000 + 300 - expires.toLong()) <= 2)
            assertEquals(YoutubeStandIn.sign(expires, "k"), params.getValue("sig"))
        } finally {
            server.stop(0)
            System.clearProperty(YoutubeStandIn.SIGNATURE_URL_PROPERTY)
        }
    }

    @Test
    fun backendRepliesParseIntoDownloadsOrFailures() = runBlocking {
        val parse = koin.get<ParseFromSavefromUseCase>()
        val rows = """[{"hosting":"vimeo.com","meta":{"title":"T"},"url":[{"url":"https://v/1.mp4","name":"MP4","subname":"720p","no_audio":true}]}]"""
        // The reply has one url group with one entry, so single().single() fails if parsing yields
        // any extra download.
        val item = (parse(rows).first() as UrlResult.Success).downloads.single().single()
        assertEquals(listOf("mp4", "720p", "T", "vimeo.com"), listOf(item.extension, item.quality, item.name, item.domain))
        assertTrue(!item.hasAudio)
        // No media on the page: the backend's failed result.
        assertEquals(UrlResult.Failure("not_found"), parse("""{"success":false,"response_type":"not_found"}""").first())
        // A backend error page is no rows at all.
        assertEquals(UrlResult.Failure("parsing_error"), parse("<html>502 Bad Gateway</html>").first())
    }
}
