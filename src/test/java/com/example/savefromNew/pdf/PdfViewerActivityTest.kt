package com.example.savefromNew.pdf

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.TextView
import com.example.savefromNew.R
import com.pdfview.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfViewerActivityTest {

    /** Another app's provider that names the shared file "report.pdf" (its bytes are registered with the resolver). */
    class SharingApp : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only DISPLAY_NAME is answered, whatever projection is asked for. The viewer takes its
         * title from it.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("report.pdf")) }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * The write methods do nothing, because the viewer only reads.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun start(intent: Intent): PdfViewerActivity {
        intent.setClass(RuntimeEnvironment.getApplication(), PdfViewerActivity::class.java)
        return Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun PdfViewerActivity.title() = requireViewById<TextView>(R.id.tv_title).text.toString()
    /**
     * The file PDFView was given, which may be null.
     */
    private fun PdfViewerActivity.shown() = requireViewById<PDFView>(R.id.pdf_view).file

    @Test
    fun appsPdfShowsWithItsNameAndEditSaysComingSoon() {
        // The app's own PDFs arrive as a path plus a display name in extras.
        val viewer = start(Intent().putExtra("fileKey", pdf().path).putExtra("fileName", "doc.pdf"))
        assertEquals("doc.pdf", viewer.title())
        assertEquals(pdf(), viewer.shown())

        viewer.requireViewById<android.view.View>(R.id.iv_edit).performClick()
        val edit = shadowOf(viewer).nextStartedActivity
        assertEquals(PdfEditActivity::class.java.name, edit.component!!.className)
        val editor = Robolectric.buildActivity(PdfEditActivity::class.java, edit).setup().get()
        // PdfEditActivity only shows the toast and then finishes.
        assertEquals(viewer.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
    }

    @Test
    fun viewAndSendIntentsReadTheNameFromTheProvider() {
        // Registers the provider under an authority outside the app, as another app's share would
        // be.
        Robolectric.setupContentProvider(SharingApp::class.java, "other.app.files")
        val uri = Uri.parse("content://other.app.files/7")
        // The resolver returns these bytes for the uri. The shown file must hold the same text.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, pdf().inputStream())
        val viewed = start(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf"))
        assertEquals("report.pdf", viewed.title())
        assertEquals("%PDF-1.4", viewed.shown()!!.readText())

        val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf()))
        val sent = start(send)
        assertEquals("doc.pdf", sent.title())
        assertEquals(pdf().path, sent.shown()!!.path)

        // Turned, the viewer is made again from its saved state and keeps the document.
        val turned = Robolectric.buildActivity(PdfViewerActivity::class.java, send).setup().recreate().get()
        assertEquals("doc.pdf", turned.title())
        assertEquals(pdf().path, turned.shown()!!.path)
    }

    companion object {
        /**
         * Written once per storage folder, and Robolectric gives each test a new folder.
         */
        fun pdf() = File(android.os.Environment.getExternalStorageDirectory(), "Documents/doc.pdf").apply {
            if (!exists()) { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        }
    }
}
