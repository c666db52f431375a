/*
 * Shows a PDF in a viewer either from an external intent (view or send) or from an in-app launch
 * that passes "fileName" and "fileKey" extras. For external opens the title comes from the content
 * provider's display name or the file name. The document goes through openExternalFile, which
 * copies content URIs into the cache and refuses file paths inside the app's data directory. The
 * edit button hands the title and "fileKey" to PdfEditActivity.
 */
package com.example.savefromNew.pdf

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toFile
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ActivityPdfViewerBinding
import app.media.cursor.CursorDisplayNameMapper
import java.io.File
import java.io.IOException
import util.mapCursorRows

class PdfViewerActivity : AppCompatActivity() {

    val binding by viewBinding(ActivityPdfViewerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        // entry point when the user opens files externally (ACTION_VIEW = view file, ACTION_SEND = send file)
        if (intent.type != null) {
            // Other actions leave data null, so neither a title nor a document is set on this
            // path.
            val data: Uri? = when (intent.action) {
                Intent.ACTION_VIEW -> intent.data
                Intent.ACTION_SEND -> intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                else -> null
            }
            if (data != null) {
                // For content URIs the title is the first row's display name, or empty when the
                // query returns null or no rows.
                binding.tvTitle.text = if (data.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                    contentResolver.query(
                        data,
                        null,
                        null,
                        null,
                        null
                    )?.use {
                        mapCursorRows(
                            it,
                            CursorDisplayNameMapper(it)
                        ).firstOrNull().orEmpty()
                    }
                } else {
                    data.toFile().name
                }.orEmpty()
                // A null result leaves the viewer empty while the title stays set.
                openExternalFile(data)?.let {
                    val pdfView = binding.pdfView
                    pdfView.fromFile(it)
                    pdfView.show()
                }
            }
        } else {
            // For in-app launches "fileKey" is used directly as a file system path.
            binding.tvTitle.text = intent.getStringExtra("fileName")
            intent.getStringExtra("fileKey")?.let {
                val pdfView = binding.pdfView
                pdfView.fromFile(File(it))
                pdfView.show()
            }
        }

        binding.ivArrowBack.setOnClickListener {
            finish()
        }
        binding.ivEdit.setOnClickListener {
            Intent(Intent.ACTION_EDIT).also {
                it.type = "application/pdf"
                it.putExtra("fileName", binding.tvTitle.text)
                it.putExtra("fileKey", intent.getStringExtra("fileKey"))
                it.setClass(this, PdfEditActivity::class.java)
                this.startActivity(it)
            }
        }
    }

    /**
     * Returns a File the viewer can read, or null when the URI cannot be opened or is refused.
     */
    private fun openExternalFile(uri: Uri): File? {
        return try {
            if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                // Every content open writes to the same cache file, so only the latest external
                // document is kept.
                val target = File(cacheDir, "external_document.pdf")
                contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                } ?: return null
                target
            } else {
                val file = uri.path?.let { File(it) } ?: return null
                val appDataDir = File(applicationInfo.dataDir).canonicalFile
                // Canonical paths resolve ".." and symlinks. For example,
                // "/sdcard/../data/data/<pkg>/x" resolves inside the data directory and is
                // refused.
                if (file.canonicalFile.startsWith(appDataDir)) null else file
            }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        const val FILE_NAME = "fileName"
    }
}
