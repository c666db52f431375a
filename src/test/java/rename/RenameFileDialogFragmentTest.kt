package rename

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import app.files.FilesTestKit
import app.files.FilesTestKit.row
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.allFilesShowing
import app.files.button
import app.files.menu.FileInfoDialog
import app.files.shown
import com.example.savefromNew.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RenameFileDialogFragmentTest {

    @Test
    fun checksTheNameAsTypedAndRenamesOnDisk() {
        val root = FilesTestKit.root
        File(root, "old.txt").writeText("o")
        File(root, "taken.txt").writeText("t")
        val (tab, list) = allFilesShowing("old.txt")
        list.row("old.txt").findViewById<View>(R.id.iv_menu)!!.performClick()
        tab.childFragmentManager.shown(FileInfoDialog::class.java)
            .requireView().findViewById<View>(R.id.ll_rename)!!.performClick()

        val rename = tab.childFragmentManager.shown(RenameFileDialogFragment::class.java)
        val input = rename.dialog!!.findViewById<TextInputLayout>(R.id.input_layout)!!
        val edit: EditText = input.editText!!
        // The field starts with the name without its extension.
        assertEquals("old", edit.text.toString())

        edit.setText("bad name")
        // The name is checked as typed; the one with a space is rejected.
        assertEquals(rename.getString(R.string.files_folder_name_incorrect), input.error)
        edit.setText("taken")
        // "taken" passes the format check; the clash is found only on confirm.
        assertNull(input.error)
        rename.button(DialogInterface.BUTTON_POSITIVE).performClick()
        FilesTestKit.idle()
        // A clash keeps the dialog open with an error.
        assertEquals(rename.getString(R.string.such_file_name_already_exists), input.error)

        // The file went away meanwhile: the rename fails and says so, and nothing is renamed.
        File(root, "old.txt").delete()
        edit.setText("fresh")
        rename.button(DialogInterface.BUTTON_POSITIVE).performClick()
        FilesTestKit.settle()
        assertEquals(rename.getString(R.string.files_rename_error), input.error)
        // A failed rename leaves the dialog open with its text.
        assertTrue(rename.dialog!!.isShowing)
        assertFalse("fresh.txt" in list.titles())

        // With the file back, the same "fresh" is confirmed again.
        File(root, "old.txt").writeText("o")
        rename.button(DialogInterface.BUTTON_POSITIVE).performClick()
        // The extension is kept on the new name.
        assertTrue(waitFor { "fresh.txt" in list.titles() })
        assertTrue(File(root, "fresh.txt").exists())
        assertFalse(File(root, "old.txt").exists())
    }
}
