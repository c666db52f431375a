package app.downloads.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.downloads.DownloadEntity
import com.example.savefromNew.R
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadState
import com.example.savefromNew.common.service.downloads.downloadRows
import com.example.savefromNew.common.service.downloads.idleUntil
import com.example.savefromNew.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.menu.DownloadsAdapter

/**
 * Both storage permissions are granted before any activity starts, so the app never shows its
 * permission prompt.
 */
fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

fun startMain(): MainActivity {
    grantStorage()
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    // setup() takes the activity through create, start and resume. The idle then runs work posted
    // during start.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }
}

fun MainActivity.bottomNavigation(): BottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)!!

/** Taps a bottom navigation item as a user does. */
fun MainActivity.openTab(itemId: Int) {
    bottomNavigation().findViewById<View>(itemId)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun insertRow(status: DownloadState, name: String, extension: String, url: String = "", path: String = "", done: Long = 0, total: Long = 0, eta: Long = -1) =
    runBlocking {
        GlobalContext.get().get<Database>().dao().updateAll(listOf(
            DownloadEntity(status, done, total, eta, url, "example.com", name, extension, true, false, path)))
    }

fun MainActivity.downloadsList(): RecyclerView =
    supportFragmentManager.findFragmentByTag("downloads_tag")!!.requireView().findViewById<RecyclerView>(R.id.rv_downloads)!!

/** Taps the row at [position] of the Downloads list, or its menu button. */
fun MainActivity.clickRow(position: Int, menuButton: Boolean = false) {
    val list = downloadsList()
    // Under Robolectric the list has no view holders until it is measured and laid out. At 1080 by
    // 1920 px, only rows that fit on that screen get a holder.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (menuButton) row.findViewById<View>(R.id.iv_download_menu)!! else row).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTabListsDownloadsAndClearRemovesOnlyFinishedAndFailedOnes() {
        insertRow(DownloadState.SUCCESS, "done", "mp4", done = 2048, total = 2048)
        insertRow(DownloadState.ERROR, "failed", "mp4")
        insertRow(DownloadState.PAUSED, "paused", "mp4", done = 1024, total = 4096, eta = 65_000)
        val main = startMain()
        main.openTab(R.id.navigation_downloads)
        assertTrue(main.supportFragmentManager.findFragmentByTag("downloads_tag")!!.isVisible)

        // Three rows are listed, but the Downloads badge counts 1. Only the paused row is
        // unfinished.
        idleUntil { (main.downloadsList().adapter as DownloadsAdapter).itemCount == 3 && main.bottomNavigation().getBadge(R.id.navigation_downloads)?.number == 1 }
        // The paused row is listed first, ahead of the two older finished rows.
        val paused = (main.downloadsList().adapter as DownloadsAdapter).items.first()
        assertEquals("paused", paused.name)
        // 1024 of 4096 bytes gives 25.
        assertEquals(25, paused.progress)
        // The eta of 65_000 is 65 s, shown as minutes and seconds: "1:05".
        assertEquals("1:05", paused.timeText)
        assertTrue(paused.downloadedSizeText.contains("/"))

        val toolbar = main.supportFragmentManager.findFragmentByTag("downloads_tag")!!.requireView()
            .findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertTrue(toolbar.menu.findItem(R.id.action_clear)!!.isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_clear, 0)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clear removes the SUCCESS and ERROR rows. The PAUSED row stays, both in the database and
        // in the list.
        idleUntil { downloadRows().size == 1 && (main.downloadsList().adapter as DownloadsAdapter).itemCount == 1 }
        assertEquals("PAUSED", downloadRows().single().second)
    }

    @Test
    fun theEmptyStateButtonOpensTheBrowserTab() {
        val main = startMain()
        main.openTab(R.id.navigation_downloads)
        val view = main.supportFragmentManager.findFragmentByTag("downloads_tag")!!.requireView()
        // With no rows in the database, the empty state becomes visible.
        idleUntil { view.findViewById<View>(R.id.ll_empty_state)!!.visibility == View.VISIBLE }
        view.findViewById<View>(R.id.btn_download)!!.performClick()
        idle()
        assertEquals(R.id.navigation_browser, main.bottomNavigation().selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentByTag("browser_tag")!!.isVisible)
    }

    @Test
    fun aFinishedSongPlaysInThePlayer() {
        insertRow(DownloadState.SUCCESS, "song", "mp3", path = "/sdcard/DownloadHelper/1_song.mp3")
        val main = startMain()
        main.openTab(R.id.navigation_downloads)
        idleUntil { (main.downloadsList().adapter as DownloadsAdapter).itemCount == 1 }
        main.clickRow(0)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment"))
    }

    @Test
    fun aSucceededDownloadDotsTheFilesTabUntilFilesOpens() {
        insertRow(DownloadState.RUNNING, "clip", "mp4")
        val main = startMain()
        val dot = { main.bottomNavigation().getBadge(R.id.navigation_files)?.isVisible == true }
        // The status is changed directly in the database. The badges follow the stored rows, not a
        // running download.
        runBlocking { GlobalContext.get().get<Database>().dao().setStatusById(downloadRows().single().first, DownloadState.SUCCESS) }
        // A success shows the dot on Files and hides the Downloads badge, since no unfinished row
        // is left.
        idleUntil { dot() && main.bottomNavigation().getBadge(R.id.navigation_downloads)?.isVisible == false }
        main.openTab(R.id.navigation_files)
        // Opening Files clears the dot.
        idleUntil { !dot() }
    }
}
