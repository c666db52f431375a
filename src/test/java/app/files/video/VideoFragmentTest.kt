package app.files.video

import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import app.filedelete.DeleteConfirmDialog
import app.files.FilesTestKit.waitFor
import app.files.share.ShareDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R
import media.FakeMediaStore
import media.add
import media.awaitRows
import media.files
import media.idle
import media.openFilesTab
import media.row
import media.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {

    @Test
    fun videoTabListsPlaysSelectsAndSharesTheDevicesVideos() {
        val store = FakeMediaStore.install()
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/b.mp4")
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/a.mp4")
        val main = startMain()
        val tab = main.openFilesTab(1)
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_video).awaitRows(2)
        // With rows present, the empty state stays hidden.
        assertEquals(View.GONE, tab.requireView().requireViewById<View>(R.id.cl_empty_data).visibility)

        // A plain tap opens the player, found by its tag.
        list.row(0).performClick()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") != null })

        // A long press starts selection, which swaps the toolbar menu for the selection actions.
        list.row(1).performLongClick()
        idle()
        val toolbar = main.files().requireView().requireViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_select_all).isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_select_all, 0)
        // Once every row is selected, select-all gives way to unselect-all.
        assertTrue(waitFor { toolbar.menu.findItem(R.id.action_unselect_all).isVisible })
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        idle()
        // The share and delete dialogs open as children of the video tab, not of the activity.
        assertTrue(tab.childFragmentManager.fragments.any { it is ShareDialog })
        toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        idle()
        assertTrue(tab.childFragmentManager.fragments.any { it is DeleteConfirmDialog })

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // Tapping the toolbar's first ImageButton leaves selection, so the display-type action
        // shows again.
        idle()
        assertTrue(toolbar.menu.findItem(R.id.action_display_type).isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        idle()
        // The display-type action switches the list to a GridLayoutManager.
        assertTrue(waitFor { list.layoutManager is GridLayoutManager })
    }

    @Test
    fun emptyVideoTabsButtonOpensTheBrowser() {
        FakeMediaStore.install()
        val main = startMain()
        val tab = main.openFilesTab(1)
        idle()
        val empty = tab.requireView().requireViewById<View>(R.id.cl_empty_data)
        // With nothing in the store the empty state shows, offering the browser.
        assertTrue(waitFor { empty.visibility == View.VISIBLE })
        tab.requireView().requireViewById<View>(R.id.btn_download).performClick()
        idle()
        // The download button brings the fragment tagged browser_tag into view.
        assertTrue(main.supportFragmentManager.findFragmentByTag("browser_tag")!!.isVisible)
    }
}
