package app.files.menu

import android.view.View
import androidx.core.view.isVisible
import app.files.FilesTestKit.row
import app.files.FilesTestKit.waitFor
import app.files.allFilesShowing
import app.files.allFilesToolbar
import app.files.shown
import com.example.savefromNew.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import app.files.FilesTestKit

@RunWith(RobolectricTestRunner::class)
class FileInfoDialogTest {

    @Test
    fun sheetHidesShareForFoldersAndSelectStartsSelection() {
        File(FilesTestKit.root, "menudir").mkdirs()
        File(FilesTestKit.root, "menu.txt").writeText("m")
        val (tab, list) = allFilesShowing("menu.txt")

        // On a folder, the sheet hides both Share and Convert.
        list.row("menudir").findViewById<View>(R.id.iv_menu)!!.performClick()
        val folderSheet = tab.childFragmentManager.shown(FileInfoDialog::class.java)
        assertFalse(folderSheet.requireView().findViewById<View>(R.id.ll_share)!!.isVisible)
        assertFalse(folderSheet.requireView().findViewById<View>(R.id.ll_convert)!!.isVisible)
        // The sheet is dismissed and the looper drained, so that shown() below finds the new sheet
        // and not this closing one.
        folderSheet.dismiss()
        FilesTestKit.idle()

        list.row("menu.txt").findViewById<View>(R.id.iv_menu)!!.performClick()
        val sheet = tab.childFragmentManager.shown(FileInfoDialog::class.java)
        assertTrue(sheet.requireView().findViewById<View>(R.id.ll_share)!!.isVisible)
        sheet.requireView().findViewById<View>(R.id.ll_select)!!.performClick()
        // Select starts selection mode with this file already picked, and the toolbar counts it.
        assertTrue(waitFor { allFilesToolbar(tab).title.toString() == "1 selected" })
    }
}
