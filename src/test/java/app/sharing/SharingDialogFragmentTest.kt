package app.sharing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.files.FilesTestKit
import app.files.shown
import com.example.savefromNew.R
import com.example.savefromNew.pdf.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The single-file share preview, as the downloads menu and the player menu show it. */
@RunWith(RobolectricTestRunner::class)
class SharingDialogFragmentTest {

    /**
     * Writes the file under the test root, starts a main activity and shows the preview for that
     * path. Returns the attached dialog together with the file.
     */
    private fun preview(name: String): Pair<SharingDialogFragment, File> {
        val file = File(FilesTestKit.root, name).apply { writeText("data") }
        val main = FilesTestKit.startMain()
        SharingDialogFragment.newInstance(file.path).show(main.supportFragmentManager, null)
        return main.supportFragmentManager.shown(SharingDialogFragment::class.java) to file
    }

    @Test
    fun shareSendsTheFileThroughTheChooser() {
        val (dialog, _) = preview("clip.mp4")
        val activity = dialog.requireActivity()
        assertEquals("clip.mp4", dialog.requireView().findViewById<TextView>(R.id.tv_name)!!.text.toString())
        dialog.requireView().findViewById<View>(R.id.text_view_sharing)!!.performClick()
        FilesTestKit.idle()
        // Sharing goes through a chooser. Its wrapped intent carries the file as a content URI
        // from the app's provider, not as a file path.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.example.savefromNew.provider", uri.authority)
        // Sharing also dismisses the preview.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun previewOpensAPdfInTheViewer() {
        val (dialog, file) = preview("paper.pdf")
        val activity = dialog.requireActivity()
        // A .pdf opens in the app's own viewer, with its path passed under "fileKey".
        dialog.requireView().findViewById<View>(R.id.btn_preview)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, started.component!!.className)
        assertEquals(file.path, started.getStringExtra("fileKey"))
    }
}
