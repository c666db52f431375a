package app.files.moveto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.files.FilesTestKit
import app.files.FilesTestKit.row
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.allFilesShowing
import app.files.allFilesToolbar
import app.files.shown
import com.example.savefromNew.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileMoveToDialogTest {

    private fun moveSelected(name: String, into: String): FileMoveToDialog {
        val (tab, list) = allFilesShowing(name)
        // A long press starts selection, which makes Move to visible.
        list.row(name).performLongClick()
        assertTrue(waitFor { allFilesToolbar(tab).menu.findItem(R.id.action_move_to).isVisible })
        allFilesToolbar(tab).menu.performIdentifierAction(R.id.action_move_to, 0)
        val dialog = tab.childFragmentManager.shown(FileMoveToDialog::class.java)
        val folders = dialog.requireView().findViewById<RecyclerView>(R.id.rv_move_to)!!
        val found = waitFor { into in folders.titles() }
        // On failure, the message gives the adapter count, the layout manager and the titles laid
        // out.
        assertTrue("items=${folders.adapter?.itemCount} lm=${folders.layoutManager} ${folders.titles()}", found)
        // The cell listens on its inflated root, inside the holder's frame, where a tap lands.
        (folders.row(into) as android.view.ViewGroup).getChildAt(0).performClick()
        // Opening the folder changes the dialog title away from "Files".
        assertTrue(waitFor { dialog.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title.toString() != "Files" })
        dialog.requireView().findViewById<View>(R.id.btn_move_here)!!.performClick()
        // A failed move keeps the file listed, so the check below also accepts a closed dialog.
        waitFor { !dialog.isAdded }
        assertTrue(waitFor { name !in list.titles() || !dialog.isAdded })
        return dialog
    }

    @Test
    fun moveHereMovesTheSelectedFileIntoTheChosenFolder() {
        File(FilesTestKit.root, "target").mkdirs()
        File(FilesTestKit.root, "mv.txt").writeText("m")
        moveSelected("mv.txt", "target")
        assertTrue(File(FilesTestKit.root, "target/mv.txt").exists())
        assertTrue(!File(FilesTestKit.root, "mv.txt").exists())
    }

    @Test
    fun aMoveOntoAFullFolderOfTheSameNameFailsAndSaysSo() {
        File(FilesTestKit.root, "dest/box").mkdirs()
        File(FilesTestKit.root, "dest/box/keep.txt").writeText("k")
        File(FilesTestKit.root, "box").mkdirs()
        moveSelected("box", "dest")
        // "dest/box" already exists and holds a file, so "box" stays at the root and the move
        // error is shown as a toast.
        assertTrue(File(FilesTestKit.root, "box").isDirectory)
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.files_move_error), ShadowToast.getTextOfLatestToast())
    }
}
