package app.files

import allfiles.ui.AllFilesFragment
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.downloads.progress.NavigationHelper
import app.files.FilesTestKit.tab
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import com.example.savefromNew.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FilesFragmentTest {

    @Test
    fun sixTabsAndTheDisplayTypeSwitchesEveryList() {
        val files = FilesTestKit.openFiles()
        val tabs = files.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // Six tabs, with index 0 being All files.
        assertEquals(6, tabs.tabCount)
        val list = files.tab(AllFilesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_all_files)!!
        assertFalse(list.layoutManager is GridLayoutManager)

        val toolbar = files.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // The action toggles between grid and list, so two taps bring the list back.
        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        assertTrue(waitFor { list.layoutManager is GridLayoutManager })
        toolbar.menu.performIdentifierAction(R.id.action_display_type, 0)
        assertTrue(waitFor { list.layoutManager !is GridLayoutManager })

        // On the tab at index 2, New folder is hidden.
        tabs.getTabAt(2)!!.select()
        FilesTestKit.idle()
        assertFalse(toolbar.menu.findItem(R.id.action_new_folder).isVisible)
    }

    @Test
    fun showInFolderOpensAllFilesAtTheFile() {
        val dir = File(FilesTestKit.root, "shown").apply { mkdirs() }
        File(dir, "here.mp4").writeText("x")
        val main = FilesTestKit.startMain()
        // Tab 0 is All files, and the path names the file to open at.
        NavigationHelper.navigateLinkedRoot(
            main, R.id.navigation_files,
            bundleOf("argument_tab_index" to 0, "argument_show_file_path" to File(dir, "here.mp4").path),
            main.binding.clRoot
        )
        FilesTestKit.idle()
        val files = main.supportFragmentManager.findFragmentByTag("files_tag") as FilesFragment
        val list = files.tab(AllFilesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_all_files)!!
        // All files opens inside "shown", so its only entry is the file.
        assertTrue(waitFor { list.titles() == listOf("here.mp4") })

        // A file right in the storage root: the root opens at it.
        File(FilesTestKit.root, "top.mp4").writeText("x")
        // showFile also works on a Files screen that is already open.
        files.showFile(File(FilesTestKit.root, "top.mp4").path)
        assertTrue(waitFor { "top.mp4" in list.titles() && "shown" in list.titles() })
    }
}
