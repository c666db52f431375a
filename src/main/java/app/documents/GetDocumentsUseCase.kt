/*
 * Provides a cold flow that walks the external storage depth-first on the IO dispatcher and emits
 * the document files it finds. observeAll passes this use case and the flow's collector to
 * DocumentsBuildCoroutine, which calls findDocuments and reads preferencesManager for the order.
 */
package app.documents

import android.os.Environment
import app.files.FileItem
import app.preferences.PreferencesManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDocumentsUseCase(val preferencesManager: PreferencesManager) {

    /**
     * Scans the whole external storage on the IO dispatcher and emits the sorted documents once.
     */
    fun observeAll(): Flow<List<FileItem>> =
        flow { DocumentsBuildCoroutine(this@GetDocumentsUseCase).buildCoroutine(this) }
            .flowOn(Dispatchers.IO)

    // Recursively collects document files below the given directory
    fun findDocuments(rootFile: File): List<FileItem> {
        // The emulated storage root is replaced by the primary external storage directory
        val dir: File? = if (rootFile.path == "/storage/emulated") {
            Environment.getExternalStorageDirectory()
        } else {
            rootFile
        }
        val result = ArrayList<FileItem>()
        if (dir != null) {
            try {
                // If listFiles yields null, for a plain file or an unreadable directory, the
                // resulting exception is caught below and this directory adds nothing.
                if (dir.listFiles().isNotEmpty()) {
                    for (file in dir.listFiles()) {
                        // The extension is the text after the last dot of the whole path. For
                        // example, "/d/report.pdf" gives "pdf", and a path with no dot yields the
                        // whole path.
                        val extension = file.path.split(".").lastOrNull() ?: ""
                        if (file.isDirectory) {
                            // Each recursive call catches its own failures, so an unreadable
                            // subdirectory drops only its own entries.
                            result.addAll(findDocuments(file))
                            continue
                        }
                        // The match is case-sensitive, so "REPORT.PDF" is skipped.
                        if (listOf("doc", "docx", "pdf", "xls", "xlsx", "txt", "ppt", "pptx").contains(extension)) {
                            val name = file.name
                            val path = file.path
                            val last = file.lastModified()
                            val length = file.length()
                            val item = FileItem(name, path, extension, last, length, 0L)
                            result.add(item)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
