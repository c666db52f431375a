package downloads.menu.ui

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.downloads.ui.bottomNavigation
import app.downloads.ui.clickRow
import app.downloads.ui.downloadsList
import app.downloads.ui.insertRow
import app.downloads.ui.openTab
import app.downloads.ui.startMain
import app.sharing.SharingDialogFragment
import com.example.savefromNew.R
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadState
import com.example.savefromNew.common.service.downloads.DownloadsService
import com.example.savefromNew.common.service.downloads.LoopbackServer
import com.example.savefromNew.common.service.downloads.addIntent
import com.example.savefromNew.common.service.downloads.analyticsHits
import com.example.savefromNew.common.service.downloads.clearAnalytics
import com.example.savefromNew.common.service.downloads.downloadRows
import com.example.savefromNew.common.service.downloads.dto
import com.example.savefromNew.common.service.downloads.idleUntil
import com.example.savefromNew.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.menu.DownloadsAdapter
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DownloadsMenuFragmentTest {

    @Before
    fun setUp() = clearAnalytics()

    /** Taps the row (its menu button for a finished file), then returns the item menu it opened. */
    private fun MainActivity.openMenu(position: Int, menuButton: Boolean = false): View {
        clickRow(position, menuButton)
        val downloads = supportFragmentManager.findFragmentByTag("downloads_tag")!!
        // Earlier menus can still be in the fragment manager; last() is the one this tap opened.
        return downloads.childFragmentManager.fragments.filterIsInstance<DownloadsMenuFragment>().last().requireView()
    }

    /**
     * The label read is tv_remove_downloads; the tests expect Pause, Resume or Retry there
     * depending on the download's state.
     */
    private fun View.pauseLabel() = findViewById<TextView>(R.id.tv_remove_downloads)!!.text.toString()

    private fun View.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        // Idling runs the click's posted work before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRunningDownloadPausesAndResumesToTheEnd() {
        // The latch passed for /a.mp4 keeps that download from finishing until countDown, so it is
        // still RUNNING when paused.
        val gate = CountDownLatch(1)
        val body = ByteArray(40_000) { (it % 7).toByte() }
        val server = LoopbackServer(mapOf("/a.mp4" to body), mapOf("/a.mp4" to gate))
        try {
            val main = startMain()
            // Start flags 0, start id 1.
            Robolectric.buildService(DownloadsService::class.java, addIntent(dto(server.url("/a.mp4"), "clip", "mp4"))).create().startCommand(0, 1)
            main.openTab(R.id.navigation_downloads)
            // Waits for both the database row and the adapter, since the list updates after the
            // row.
            idleUntil { downloadRows().singleOrNull()?.second == "RUNNING" && (main.downloadsList().adapter as DownloadsAdapter).items.firstOrNull()?.status == DownloadState.RUNNING }

            val running = main.openMenu(0)
            assertEquals("Pause", running.pauseLabel())
            // Delete is hidden while a download runs.
            assertEquals(View.GONE, running.findViewById<View>(R.id.ll_delete_downloads)!!.visibility)
            running.tap(R.id.ll_pause_downloads)
            // The body is released only after Pause is tapped, so the pause lands before the
            // download can finish.
            gate.countDown()
            // The analytics event is waited for separately from the state change.
            idleUntil { (main.downloadsList().adapter as DownloadsAdapter).items.first().status == DownloadState.PAUSED && analyticsHits().any { it.first == "download_paused" } }

            val paused = main.openMenu(0)
            assertEquals("Resume", paused.pauseLabel())
            paused.tap(R.id.ll_pause_downloads)
            idleUntil { downloadRows().single().second == "SUCCESS" }
            // Byte-for-byte equality shows the resume neither lost nor repeated data.
            assertTrue(body.contentEquals(File(downloadRows().single().third).readBytes()))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedDownloadIsRetried() {
        val server = LoopbackServer(mapOf("/b.mp3" to byteArrayOf(4, 5, 6)))
        try {
            // The row starts in ERROR with a reachable url, so Retry can complete.
            insertRow(DownloadState.ERROR, "song", "mp3", url = server.url("/b.mp3"))
            val main = startMain()
            main.openTab(R.id.navigation_downloads)
            idleUntil { (main.downloadsList().adapter as DownloadsAdapter).itemCount == 1 }
            val failed = main.openMenu(0)
            assertEquals("Retry", failed.pauseLabel())
            failed.tap(R.id.ll_pause_downloads)
            idleUntil { downloadRows().single().second == "SUCCESS" }
            assertEquals(3L, File(downloadRows().single().third).length())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFinishedFileIsShownInFilesSharedAndDeleted() {
        // A real file where a finished download would be, so Open, Share and Delete act on
        // something on disk.
        val file = File(Environment.getExternalStorageDirectory(), "DownloadHelper/1_song.mp3").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        insertRow(DownloadState.SUCCESS, "song", "mp3", path = file.path)
        val main = startMain()
        main.openTab(R.id.navigation_downloads)
        idleUntil { (main.downloadsList().adapter as DownloadsAdapter).itemCount == 1 }

        // Finished rows open their menu through the menu button.
        val menu = main.openMenu(0, true)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ll_pause_downloads)!!.visibility)
        menu.tap(R.id.ll_open_downloads)
        assertEquals(R.id.navigation_files, main.bottomNavigation().selectedItemId)
        val files = main.supportFragmentManager.findFragmentByTag("files_tag")!!
        // Open switches to Files, to tab index 2, and passes the file to show.
        assertEquals(2, files.requireArguments().getInt("argument_tab_index"))
        assertEquals(file.path, files.requireArguments().getString("argument_show_file_path"))

        // Back to Downloads, since Open left it.
        main.openTab(R.id.navigation_downloads)
        main.openMenu(0, true).tap(R.id.ll_share_downloads)
        val downloads = main.supportFragmentManager.findFragmentByTag("downloads_tag")!!
        assertTrue(downloads.childFragmentManager.fragments.any { it is SharingDialogFragment })

        main.openMenu(0, true).tap(R.id.ll_delete_downloads)
        // Deleting removes the row and closes the menu.
        idleUntil { downloadRows().isEmpty() && downloads.childFragmentManager.fragments.none { it is DownloadsMenuFragment } }
        assertTrue(analyticsHits().any { it.first == "download_delete" && it.second.contains("file_format=mp3") })
    }
}
