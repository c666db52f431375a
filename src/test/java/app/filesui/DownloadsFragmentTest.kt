package app.filesui

import com.example.savefromNew.files.downloads.FilesDownloadsPresenter
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.files.FilesTestKit
import app.files.FilesTestKit.row
import app.files.FilesTestKit.tab
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.menu.FileInfoDialog
import app.files.shown
import com.example.savefromNew.R
import com.example.savefromNew.pdf.PdfViewerActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {

    private fun downloadsTab(): DownloadsFragment {
        val files = FilesTestKit.openFiles()
        // Index 5 is the downloads tab; the sheet opened below reports the same index.
        files.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(5)!!.select()
        FilesTestKit.idle()
        return files.tab(DownloadsFragment::class.java)
    }

    @Test
    fun emptyDownloadsOfferTheBrowser() {
        // Without the folder the presenter has nothing to list, so the empty state must show.
        File(FilesDownloadsPresenter.downloadsPath).deleteRecursively()
        val tab = downloadsTab()
        val empty = tab.requireView().findViewById<View>(R.id.cl_empty_data)!!
        assertTrue(waitFor { empty.isVisible })
        tab.requireView().findViewById<View>(R.id.btn_download)!!.performClick()
        FilesTestKit.idle()
        assertTrue(tab.requireActivity().supportFragmentManager.findFragmentByTag("browser_tag")!!.isVisible)
    }

    @Test
    fun listsTheDownloadFolderOpensByTypeAndOffersTheSheet() {
        // The presenter keeps the folder it found first (a companion value); each test here has
        // its own storage folder, so the files go where the presenter looks.
        val dir = File(FilesDownloadsPresenter.downloadsPath).apply { mkdirs() }
        // A PDF, which the tap below opens in PdfViewerActivity.
        File(dir, "got.pdf").writeText("%PDF")
        // A subfolder, which the list leaves out: only got.pdf is expected.
        File(dir, "inner").mkdirs()
        val tab = downloadsTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_downloads)!!
        // The message gives the count and titles if the wait runs out.
        assertTrue("items=${list.adapter?.itemCount} ${list.titles()}", waitFor { list.titles() == listOf("got.pdf") })
        // Two reloads in a row (a sort, then a share) leave the folder's one file listed once.
        tab.presenter.onFragmentResult("request_key_downloads_sort", Bundle())
        tab.presenter.onFragmentResult("request_key_downloads_file_shared", Bundle())
        FilesTestKit.settle()
        // Checked on the presenter's own list rather than on the adapter.
        assertEquals(listOf("got.pdf"), tab.presenter.files.map { it.name })
        // A video saved into the folder shows once the media store tells of it.
        File(dir, "new.mp4").writeText("v")
        // The change notice on the external files URI prompts the reload that picks up new.mp4.
        tab.requireContext().contentResolver.notifyChange(MediaStore.Files.getContentUri("external"), null)
        assertTrue(waitFor { "new.mp4" in list.titles() })

        list.row("got.pdf").performClick()
        // The start may come after the click returns, so it is awaited before being read.
        assertTrue(waitFor { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null })
        assertEquals(PdfViewerActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)

        list.row("got.pdf").findViewById<View>(R.id.iv_menu)!!.performClick()
        val sheet = tab.childFragmentManager.shown(FileInfoDialog::class.java)
        // The sheet carries the tab's index, so its result goes back to this tab.
        assertEquals(5, sheet.requireArguments().getInt("argument_tab_index"))
        // Select goes back under the downloads tab's own key and starts its selection.
        sheet.requireView().findViewById<View>(R.id.ll_select)!!.performClick()
        val toolbar = tab.requireParentFragment().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // The one item chosen from the sheet shows as the toolbar title.
        assertTrue(waitFor { toolbar.title.toString() == "1 selected" })
    }
}
