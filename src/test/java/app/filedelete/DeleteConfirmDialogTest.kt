package app.filedelete

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.files.FilesTestKit
import app.files.FilesTestKit.row
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.allFilesShowing
import app.files.button
import app.files.menu.FileInfoDialog
import app.files.shown
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeleteConfirmDialogTest {

    /** Opens All files at [title], takes Delete from its row's sheet and confirms it. */
    private fun deleteThroughTheSheet(title: String): Pair<RecyclerView, DeleteConfirmDialog> {
        val (tab, list) = allFilesShowing(title)
        // The row's menu button opens the file sheet, and the sheet's Delete opens the confirm
        // dialog.
        list.row(title).findViewById<View>(R.id.iv_menu)!!.performClick()
        tab.childFragmentManager.shown(FileInfoDialog::class.java)
            .requireView().findViewById<View>(R.id.ll_delete)!!.performClick()

        val confirm = tab.childFragmentManager.shown(DeleteConfirmDialog::class.java)
        confirm.button(DialogInterface.BUTTON_POSITIVE).performClick()
        return list to confirm
    }

    @Test
    fun confirmDeletesAFolderRecursivelyAndTheListDropsIt() {
        val dir = File(FilesTestKit.root, "gone/sub").apply { mkdirs() }
        File(dir, "x.txt").writeText("x")
        File(FilesTestKit.root, "stay.txt").writeText("s")
        val (list, confirm) = deleteThroughTheSheet("gone")
        // The folder and its contents go away without blocking the main thread, so the check
        // polls.
        assertTrue(waitFor { !File(FilesTestKit.root, "gone").exists() })
        assertTrue(waitFor { "gone" !in list.titles() && "stay.txt" in list.titles() })
        // Confirming also dismisses the dialog.
        assertFalse(confirm.isAdded)
    }

    @Test
    fun aFolderThatStaysKeepsTheAppsOwnFileOfTheSameName() {
        // Hidden files are skipped, so the folder holding one stays in place.
        File(FilesTestKit.root, "keep").apply { mkdirs() }.resolve(".nomedia").writeText("")
        // This file in the app's own files dir has the same name as the folder. Deleting the
        // folder from storage must leave it as it is.
        val own = File(RuntimeEnvironment.getApplication().filesDir, "keep").apply { writeText("app data") }
        val (_, confirm) = deleteThroughTheSheet("keep")
        assertTrue(waitFor { !confirm.isAdded })
        // Work already started gets time to finish before the test checks that the folder was
        // kept.
        FilesTestKit.settle()
        assertTrue(File(FilesTestKit.root, "keep").exists())
        assertEquals("app data", own.readText())
    }
}
