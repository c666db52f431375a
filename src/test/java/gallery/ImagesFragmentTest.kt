package gallery

import android.provider.MediaStore
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.files.menu.FileInfoDialog
import com.example.savefromNew.R
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import media.FakeMediaStore
import media.add
import media.awaitRows
import media.files
import media.idle
import media.openFilesTab
import media.row
import media.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesFragmentTest {

    @Test
    fun imagesTabSelectsSharesAndOpensTheViewer() {
        // Installed before the activity starts, so the app's media queries reach the fake.
        val store = FakeMediaStore.install()
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/a.jpg")
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/b.png")
        val main = startMain()
        val tab = main.openFilesTab(3)
        // awaitRows also lays the list out, so row() finds view holders.
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.rv_images).awaitRows(2)

        list.row(0).requireViewById<android.view.View>(R.id.iv_menu).performClick()
        idle()
        assertTrue(tab.childFragmentManager.fragments.any { it is FileInfoDialog })

        list.row(1).performClick()
        // The viewer starts asynchronously, so this waits instead of a single idle().
        assertTrue(app.files.FilesTestKit.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(ImagesActivity::class.java.name, viewer.component!!.className)
        // The viewer opens at the tapped row's position.
        assertEquals(1, viewer.getIntExtra("argument_position", -1))

        // A long click enters selection mode, where Select all appears.
        list.row(0).performLongClick()
        idle()
        val toolbar = main.files().requireView().requireViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_select_all).isVisible)
        // Select all switches the menu to Unselect all, and Unselect all switches it back.
        toolbar.menu.performIdentifierAction(R.id.action_select_all, 0)
        idle()
        assertTrue(toolbar.menu.findItem(R.id.action_unselect_all).isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_unselect_all, 0)
        idle()
        assertFalse(toolbar.menu.findItem(R.id.action_unselect_all).isVisible)
        assertTrue(toolbar.menu.findItem(R.id.action_select_all).isVisible)

        // Lays the list out again so row(1) is a current holder after the selection changes.
        list.awaitRows(2).row(1).performClick()
        idle()
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        idle()
        assertTrue(tab.childFragmentManager.fragments.any { it is DialogFragment })
    }
}
