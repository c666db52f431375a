package sharedialog

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.files.FilesTestKit
import app.files.FilesTestKit.row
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
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    @Test
    fun shareSendsContentUrisOfTheSelectedFilesThroughTheChooser() {
        File(FilesTestKit.root, "sh1.txt").writeText("one")
        File(FilesTestKit.root, "sh2.txt").writeText("two")
        val (tab, list) = allFilesShowing("sh2.txt")
        // A long click starts selection with one file.
        list.row("sh1.txt").performLongClick()
        assertTrue(waitFor { allFilesToolbar(tab).title.toString() == "1 selected" })
        list.row("sh2.txt").performClick()
        assertTrue(waitFor { allFilesToolbar(tab).title.toString() == "2 selected" })
        allFilesToolbar(tab).menu.performIdentifierAction(R.id.action_share, 0)

        val dialog = tab.childFragmentManager.shown(ShareDialog::class.java)
        // The dialog shows the first selected file's name.
        assertTrue(waitFor { dialog.requireView().findViewById<TextView>(R.id.tv_name)!!.text.toString() == "sh1.txt" })
        dialog.requireView().findViewById<View>(R.id.text_view_sharing)!!.performClick()
        FilesTestKit.idle()

        val chooser = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, uris.size)
        // Every file goes out as a content URI from the app's provider, not a file path.
        assertTrue(uris.all { it.scheme == "content" && it.authority == "com.example.savefromNew.provider" })
        // URIs follow selection order, so the first reads "one".
        assertEquals("one", tab.requireContext().contentResolver.openInputStream(uris[0])!!.reader().readText())
        // Sharing clears the selection and the title returns to Files.
        assertTrue(waitFor { allFilesToolbar(tab).title.toString() == "Files" })
    }
}
