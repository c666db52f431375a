package com.example.savefromNew.common.service

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    /**
     * An 8x8 PNG made in memory and served as the push's image.
     */
    private val png = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /**
     * Each test gets one loopback server on a free port, stopped in tearDown.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/image.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The gcm.n keys make this a notification message with a title and a body. Callers may add an
     * image key.
     */
    private fun message(vararg extra: Pair<String, String>) = RemoteMessage(
        bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New videos", "gcm.n.body" to "Open the app", *extra)
    )

    @Test
    fun pushMessageShowsANotificationWithItsImageOrWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(FCMService::class.java).create().get()

        service.onMessageReceived(message("gcm.n.image" to "http://127.0.0.1:${server.address.port}/image.png"))
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("com.example.filemanager")
        assertEquals("VDP news", channel.name)
        val shown = notifications.allNotifications.single()
        assertEquals("com.example.filemanager", shown.channelId)
        assertEquals("New videos", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Open the app", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(shown.getLargeIcon())
        // The app's notification sets no tap action.
        assertNull(shown.contentIntent)

        // An image that cannot be had leaves the text; a data-only message shows nothing.
        service.onMessageReceived(message("gcm.n.image" to "http://127.0.0.1:1/none.png"))
        // A data-only message has no gcm.n keys, so no notification is posted for it.
        service.onMessageReceived(RemoteMessage(bundleOf("key" to "value")))
        // Two, not three: the push whose image failed still posts, and the data-only one does not.
        assertEquals(2, notifications.allNotifications.size)
        assertNull(notifications.allNotifications.single { it !== shown }.getLargeIcon())
    }
}
