package app.files.createfolder

import android.content.DialogInterface
import app.files.FilesTestKit
import app.files.FilesTestKit.titles
import app.files.FilesTestKit.waitFor
import app.files.allFilesShowing
import app.files.allFilesToolbar
import app.files.button
import app.files.shown
import com.example.savefromNew.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateNewFolderDialogTest {

    @Test
    fun checksTheNameAsTypedThenCreatesTheFolderAndShowsItWhereItWasMade() {
        File(FilesTestKit.root, "seed.txt").writeText("s")
        val (tab, list) = allFilesShowing("seed.txt")
        allFilesToolbar(tab).menu.performIdentifierAction(R.id.action_new_folder, 0)
        val dialog = tab.childFragmentManager.shown(CreateNewFolderDialog::class.java)
        val input = dialog.dialog!!.findViewById<TextInputLayout>(R.id.input_layout)!!

        // The error updates as text is typed, without pressing OK: "my_dir" is rejected and
        // "Made1" passes.
        input.editText!!.setText("my_dir")
        assertEquals(dialog.getString(R.string.files_folder_name_incorrect), input.error)
        input.editText!!.setText("Made1")
        assertNull(input.error)
        dialog.button(DialogInterface.BUTTON_POSITIVE).performClick()

        // The folder exists on disk as soon as the button returns, so this check does not wait.
        assertTrue(File(FilesTestKit.root, "Made1").isDirectory)
        assertTrue(waitFor { "Made1" in list.titles() && "seed.txt" in list.titles() })
        // Creating a folder does not open it, so the toolbar title is not its name.
        assertNotEquals("Made1", allFilesToolbar(tab).title.toString())
    }
}
