package app.ui.documents

import android.content.Intent
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import app.files2.ListFileItem
import com.example.savefromNew.R
import com.example.savefromNew.pdf.PdfViewerActivity
import media.awaitRows
import media.idle
import media.openFilesTab
import media.row
import media.startMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentsFragmentTest {

    private fun put(path: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeText("x")
    }

    @Test
    fun documentsTabFindsOfficePdfAndTextFilesAndOpensThem() {
        // All eight document types must be found in a nested folder. The mp3 and jpg beside them
        // must not be.
        listOf("doc", "docx", "pdf", "xls", "xlsx", "txt", "ppt", "pptx").forEach { put("Docs/deep/f.$it") }
        put("Docs/song.mp3")
        put("Docs/picture.jpg")
        val main = startMain()
        // Tab 4 is the documents tab.
        val tab = main.openFilesTab(4)
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.list).awaitRows(8)
        val adapter = (tab as DocumentsFragment).adapter!!
        // Compared as a set, since the row order is not asserted.
        val names = (0 until 8).map { (adapter.items[it] as ListFileItem).extension }.toSet()
        assertEquals(setOf("doc", "docx", "pdf", "xls", "xlsx", "txt", "ppt", "pptx"), names)

        val pdf = (0 until 8).first { (adapter.items[it] as ListFileItem).extension == "pdf" }
        // Scrolls so the PDF row is bound before it is clicked.
        list.scrollToPosition(pdf)
        list.awaitRows(8).row(pdf).performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, opened.component!!.className)
        assertEquals(File(Environment.getExternalStorageDirectory(), "Docs/deep/f.pdf").path, opened.getStringExtra("fileKey"))

        list.row(0).performClick()
        idle()
        val other = shadowOf(main).nextStartedActivity
        // Other document types open through a generic view intent with a content URI, not a file
        // path.
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("content", other.data!!.scheme)
    }
}
