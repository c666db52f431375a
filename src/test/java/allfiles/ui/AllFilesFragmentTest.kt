package allfiles.ui

import android.content.Intent
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.files.FilesTestKit
import app.files.FilesTestKit.row
import app.files.FilesTestKit.tab
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.allFilesToolbar
import com.example.savefromNew.R
import com.example.savefromNew.pdf.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AllFilesFragmentTest {

    /**
     * The !! fails the test at once if the all-files tab has no list view.
     */
    private fun allFiles(): Pair<AllFilesFragment, RecyclerView> {
        val files = FilesTestKit.openFiles()
        val tab = files.tab(AllFilesFragment::class.java)
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_all_files)!!
        return tab to list
    }

    @Test
    fun listsFoldersThenFilesEntersAFolderAndGoesBack() {
        val root = FilesTestKit.root
        File(root, "a.txt").writeText("a")
        File(root, "zdir").mkdirs()
        File(root, "zdir/inner.txt").writeText("in")
        File(root, "zdir/inner.jpg").writeText("in")
        val (tab, list) = allFiles()
        assertTrue(waitFor { "a.txt" in list.titles() })
        // Opening the tab also shows the onboarding dialog.
        assertTrue(waitFor { tab.parentFragmentManager.fragments.any { it is app.onboarding.OnboardingDialogFragment } })
        val titles = list.titles()
        // The folder comes first even though "zdir" sorts after "a.txt" by name.
        assertTrue(titles.indexOf("zdir") in 0 until titles.indexOf("a.txt"))

        list.row("zdir").performClick()
        // Inside a folder the files are in name order: inner.jpg before inner.txt.
        assertTrue(waitFor { list.titles() == listOf("inner.jpg", "inner.txt") })
        assertTrue(tab.requireView().findViewById<RecyclerView>(R.id.rv_bread_crumbs)!!.isVisible)
        val toolbar = allFilesToolbar(tab)
        // The toolbar shows the folder's name with its first letter in capitals.
        assertEquals("Zdir", toolbar.title.toString())

        // Back leaves the folder, not the screen.
        tab.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { "a.txt" in list.titles() })
        // The rows are bound again to the root's folder and text file: no thumbnail load of the
        // picture is left on them.
        assertTrue(listOf("zdir", "a.txt").all {
            list.row(it).findViewById<ImageView>(R.id.iv_type)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) == null
        })
        // The breadcrumb bar is hidden again at the root.
        assertFalse(tab.requireView().findViewById<RecyclerView>(R.id.rv_bread_crumbs)!!.isVisible)
    }

    @Test
    fun opensEachFileByItsType() {
        val root = FilesTestKit.root
        // Contents are irrelevant; only the extension chooses how a file opens.
        listOf("doc.pdf", "notes.xyz", "pic.jpg", "song.mp3").forEach { File(root, it).writeText("x") }
        val (tab, list) = allFiles()
        assertTrue(waitFor { "pic.jpg" in list.titles() })
        val app = shadowOf(tab.requireActivity())

        list.row("doc.pdf").performClick()
        // peek waits without consuming; nextStartedActivity then takes it, so each later check
        // sees only the next start.
        assertTrue(waitFor { app.peekNextStartedActivity() != null })
        val pdf = app.nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, pdf.component!!.className)
        assertEquals(File(root, "doc.pdf").path, pdf.getStringExtra("fileKey"))

        list.row("notes.xyz").performClick()
        assertTrue(waitFor { app.peekNextStartedActivity() != null })
        // An unknown extension is handed to other apps with a plain view intent.
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)

        list.row("pic.jpg").performClick()
        assertTrue(waitFor { app.peekNextStartedActivity() != null })
        assertTrue(app.nextStartedActivity.component!!.className.endsWith("ImagesActivity"))

        list.row("song.mp3").performClick()
        // Audio opens in the in-app player fragment, not a new activity.
        assertTrue(waitFor { tab.requireActivity().supportFragmentManager.findFragmentByTag("MediaPlayerFragment") != null })
    }

    @Test
    fun longPressSelectsTapsToggleAndBackLeaves() {
        val root = FilesTestKit.root
        listOf("s1.txt", "s2.txt").forEach { File(root, it).writeText("x") }
        val (tab, list) = allFiles()
        assertTrue(waitFor { "s2.txt" in list.titles() })
        val toolbar = allFilesToolbar(tab)

        list.row("s1.txt").performLongClick()
        // A long press starts selection and the title counts the selected rows.
        assertTrue(waitFor { toolbar.title.toString() == "1 selected" })
        assertTrue(toolbar.menu.findItem(R.id.action_delete).isVisible)
        list.row("s2.txt").performClick()
        assertTrue(waitFor { toolbar.title.toString() == "2 selected" })
        FilesTestKit.settle()

        toolbar.menu.performIdentifierAction(R.id.action_select_all, 0)
        // After select all, the menu offers unselect all.
        assertTrue(waitFor { toolbar.menu.findItem(R.id.action_unselect_all).isVisible })

        tab.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Back ends selection and puts back the screen's title.
        assertTrue(waitFor { toolbar.title.toString() == "Files" })
        assertFalse(toolbar.menu.findItem(R.id.action_delete).isVisible)
    }
}
