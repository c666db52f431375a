package com.example.savefromNew.common.service.downloads

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.downloads.ui.clickRow
import app.downloads.ui.downloadsList
import app.downloads.ui.openTab
import app.downloads.ui.startMain
import com.arthenica.mobileffmpeg.FFmpeg
import com.example.savefromNew.R
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.main.MainActivity
import com.google.android.gms.analytics.GoogleAnalytics
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import ui.menu.DownloadsAdapter
import java.io.File
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Serves [files] on 127.0.0.1; a path in [gates] sends half its body, then waits for its latch. */
class LoopbackServer(private val files: Map<String, ByteArray>, private val gates: Map<String, CountDownLatch> = emptyMap()) {
    /**
     * Port 0 gives each server its own free port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]
            if (body == null) exchange.sendResponseHeaders(404, -1) else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                // Writing half and flushing lets the client make progress, so the row reaches
                // RUNNING before the gate opens.
                exchange.responseBody.write(body, 0, body.size / 2)
                exchange.responseBody.flush()
                // The bounded wait means a missed countDown ends the response instead of hanging
                // the test.
                gates[exchange.requestURI.path]?.await(30, TimeUnit.SECONDS)
                exchange.responseBody.write(body, body.size / 2, body.size - body.size / 2)
            }
            // A 404 uses length -1 (no body). Either way, close ends the exchange.
            exchange.close()
        }
        // A pool rather than one dispatcher thread, so a request held at its gate doesn't block
        // the other paths.
        executor = Executors.newCachedThreadPool()
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    fun stop() = server.stop(0)
}

/** Rows of the downloads table as (id, status, file_path), in id order. */
fun downloadRows(): List<Triple<Long, String, String>> {
    val cursor = GlobalContext.get().get<Database>().openHelper.readableDatabase
        .query("SELECT _id, status, file_path FROM downloads ORDER BY _id")
    // A null file_path reads as an empty string.
    return cursor.use { c -> List(c.count) { c.moveToPosition(it); Triple(c.getLong(0), c.getString(1), c.getString(2) ?: "") } }
}

/** Idles the main looper until [done] holds, at most [seconds]. */
fun idleUntil(seconds: Int = 60, done: () -> Boolean) {
    // This is a wall-clock deadline. A condition that never holds fails with the current rows
    // instead of looping forever.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out; rows: ${downloadRows()}")
        // This runs queued main-thread work, and the sleep gives background threads time to move
        // on.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The intent QualityPresenter starts the service with. */
fun addIntent(vararg items: DownloadsManager.DownloadDto): Intent =
    Intent(RuntimeEnvironment.getApplication(), DownloadsService::class.java)
        .putExtra("extra_command", "command_add")
        .putParcelableArrayListExtra("extra_download", ArrayList(items.toList()))

/**
 * The domain and quality are fixed, so only URL, name, extension and conversion vary between
 * tests.
 */
fun dto(url: String, name: String, extension: String, needConvert: Boolean = false) =
    DownloadsManager.DownloadDto(url, "example.com", name, extension, "720p", true, needConvert)

/** The analytics actions logged so far ("download_start" for app_download_start) with their labels. */
fun analyticsHits(): List<Pair<String, String>> = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication())
    .trackers.flatMap { it.hits }.map { (it["&ea"] ?: "") to (it["&el"] ?: "") }

/** Forgets the hits of earlier tests (the stand-in's instance lives as long as the JVM). */
fun clearAnalytics() = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).trackers.forEach { it.hits.clear() }

@RunWith(RobolectricTestRunner::class)
class DownloadsServiceTest {

    /**
     * Nullable, so tearDown stops only a server the test actually started.
     */
    private var server: LoopbackServer? = null

    @Before
    fun setUp() = clearAnalytics()

    @After
    fun tearDown() {
        server?.stop()
    }

    private val folder get() = File(Environment.getExternalStorageDirectory(), "DownloadHelper")

    @Test
    fun queuedItemsDownloadOneAtATimeInIdOrderThenTheServiceStops() {
        val gate = CountDownLatch(1)
        // A patterned 30,000-byte body, big enough to split in half. The read-back later compares
        // every byte.
        val first = ByteArray(30_000) { it.toByte() }
        // Only /a.mp4 is gated, so it stays RUNNING until gate.countDown().
        server = LoopbackServer(mapOf("/a.mp4" to first, "/b.mp3" to byteArrayOf(1, 2, 3)), mapOf("/a.mp4" to gate))
        // startCommand(0, 1) delivers the add intent as if the system had started the service.
        val service = Robolectric.buildService(DownloadsService::class.java,
            addIntent(dto(server!!.url("/a.mp4"), "My clip!", "mp4"), dto(server!!.url("/b.mp3"), "song", "mp3")))
            .create().startCommand(0, 1).get()

        // The first row is held at the server: it is running while the second waits.
        idleUntil { downloadRows().firstOrNull()?.second == "RUNNING" }
        val (id1, _, path1) = downloadRows()[0]
        val id2 = downloadRows()[1].first
        assertEquals("PENDING", downloadRows()[1].second)
        // Files are named <id>_<name>.<ext>, with each character of the name outside letters and
        // digits replaced by '-'. For example, "My clip!" becomes "My-clip-".
        assertEquals(File(folder, "${id1}_My-clip-.mp4").path, path1)

        // This releases the held half of a.mp4. b.mp3 is still PENDING until a finishes.
        gate.countDown()
        idleUntil { downloadRows().all { it.second == "SUCCESS" } && shadowOf(service).isStoppedBySelf }
        assertTrue(first.contentEquals(File(path1).readBytes()))
        val sizes = GlobalContext.get().get<Database>().openHelper.readableDatabase
            .query("SELECT downloaded_size, total_size FROM downloads WHERE _id = ?", arrayOf<Any>(id1))
        // After success, both the downloaded and total size equal the full 30,000 bytes.
        sizes.use { it.moveToFirst(); assertEquals(listOf(30_000L, 30_000L), listOf(it.getLong(0), it.getLong(1))) }
        val path2 = File(folder, "${id2}_song.mp3").path
        assertEquals(path2, downloadRows()[1].third)
        // Each finished file is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(listOf(path1, path2)))

        // The finished notification opens the Downloads tab and offers the file.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("channel_id")!!.importance)
        // The finished notification is the one that carries an action.
        val finished = shadowOf(manager).allNotifications.first { it.actions?.isNotEmpty() == true }
        val tap = shadowOf(finished.contentIntent).savedIntent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        idleUntil { main.supportFragmentManager.findFragmentByTag("downloads_tag")?.isVisible == true }
        val open = shadowOf(finished.actions[0].actionIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.example.savefromNew.provider", open.data!!.authority)

        // Waits until both rows have logged download_finish before the starts are counted.
        idleUntil { analyticsHits().count { it.first == "download_finish" } == 2 }
        assertEquals(2, analyticsHits().count { it.first == "download_start" })
        assertTrue(analyticsHits().first { it.first == "download_finish" }.second.contains("duration"))
    }

    @Test
    fun aFailedTransferIsMarkedErrorAndAVideoForAudioBecomesAnMp3() {
        // A real WAV encoded to MP4 by FFmpeg, so the conversion has valid audio to work on.
        val wav = File.createTempFile("tone", ".wav")
        writeTone(wav)
        val mp4 = File(wav.parent, wav.nameWithoutExtension + ".mp4")
        // -y overwrites any existing output, and an exit code of 0 means FFmpeg succeeded.
        assertEquals(0, FFmpeg.execute("-y -i \"${wav.path}\" \"${mp4.path}\""))
        server = LoopbackServer(mapOf("/v.mp4" to mp4.readBytes()))
        // /missing.mp4 is not served, so it gets a 404 and becomes ERROR. /v.mp4, with needConvert
        // set, becomes an MP3.
        val service = Robolectric.buildService(DownloadsService::class.java,
            addIntent(dto(server!!.url("/missing.mp4"), "gone", "mp4"), dto(server!!.url("/v.mp4"), "tune", "mp4", needConvert = true)))
            .create().startCommand(0, 1).get()

        // Waits until both rows exist and neither is in an active state.
        idleUntil { downloadRows().size == 2 && downloadRows().none { it.second in setOf("PENDING", "PREPARING", "RUNNING", "CONVERTING") } }
        assertEquals(listOf("ERROR", "SUCCESS"), downloadRows().map { it.second })
        // The downloaded MP4 is named <id>_tune.mp4, and it is deleted once converted.
        val source = File(folder, "${downloadRows()[1].first}_tune.mp4")
        idleUntil { !source.exists() }
        val mp3 = File(downloadRows()[1].third)
        // The MP3 keeps the source's base name plus a '_' suffix.
        assertTrue(mp3.name.startsWith(source.nameWithoutExtension + "_") && mp3.extension == "mp3")
        assertTrue(mp3.length() > 0)
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(mp3.path))
        // The failed row was logged with need_convert=false in its label.
        idleUntil { analyticsHits().any { it.first == "download_error" && it.second.contains("need_convert=false") } }

        // The Downloads tab plays the MP3 from its row, once the service is done.
        idleUntil { shadowOf(service).isStoppedBySelf }
        val main = startMain()
        main.openTab(R.id.navigation_downloads)
        // Both rows, the error and the MP3, are listed.
        idleUntil { (main.downloadsList().adapter as DownloadsAdapter).itemCount == 2 }
        main.clickRow((main.downloadsList().adapter as DownloadsAdapter).items.indexOfFirst { it.name == "tune" })
        idleUntil { main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") != null }
        assertEquals(mp3.path, main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment")!!
            .requireArguments().getString("player_argument_file_path"))
    }

    /** A quarter second of 8 kHz mono 16-bit tone as a WAV file. */
    private fun writeTone(file: File) {
        // 2000 samples at 8000 Hz make 0.25 s of sound, and the data is 2000 * 2 = 4000 bytes.
        val samples = 2000
        RandomAccessFile(file, "rw").use { out ->
            fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
            fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
            // The RIFF size is the file size minus 8: the 36 header bytes after it plus 4000 data
            // bytes, which is 4036.
            out.writeBytes("RIFF"); int(36 + samples * 2); out.writeBytes("WAVEfmt ")
            // fmt chunk: size 16, PCM (1), mono (1), 8000 Hz, byte rate 8000 * 1 * 2 = 16000,
            // block align 2, 16 bits.
            int(16); short(1); short(1); int(8000); int(16000); short(2); short(16)
            out.writeBytes("data"); int(samples * 2)
            // Amplitude 8000 fits the signed 16-bit range. A step of 0.35 rad per sample is about
            // 446 Hz.
            for (i in 0 until samples) short((Math.sin(i * 0.35) * 8000).toInt())
        }
    }
}
