/*
 * Searches a directory tree for files whose names contain a query, ignoring case, and keeps only
 * media files and PDFs. The invoke operator wraps a SearchFilesBuildCoroutine in a cold flow. That
 * coroutine calls findMatchingFiles from the storage root and sorts the result by
 * preferencesManager's order. Each match becomes a FileItem with its name, path, URI-derived
 * extension, modified time and size. Audio and video files also get a duration.
 */
package search

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import app.files.FileItem
import app.preferences.PreferencesManager
import app.util.isAudioFile
import app.util.isMediaFile
import app.util.isVideoFile
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FilesScanner(val preferencesManager: PreferencesManager) {

    /**
     * Scans the whole external storage for media and PDF files whose names contain the query and
     * emits them once, sorted by the saved order.
     */
    operator fun invoke(query: String): Flow<List<FileItem>> =
        flow { SearchFilesBuildCoroutine(query, this@FilesScanner)(this) }

    fun findMatchingFiles(dir: File, query: String): Set<FileItem> {
        val matchingFileItems = hashSetOf<FileItem>()
        // A path that is not a directory, or cannot be read, lists as null and yields an empty
        // set.
        if (dir.listFiles() == null) {
            return matchingFileItems
        }
        for (file in dir.listFiles() ?: emptyArray()) {
            if (file.isDirectory) {
                // Subdirectories are searched whatever their own names; only regular files are
                // matched against the query.
                matchingFileItems += findMatchingFiles(file, query)
            } else if (file.name.contains(query, ignoreCase = true)) {
                val extension = file.extension
                if (extension.isMediaFile() || extension == "pdf") {
                    var fileDuration: Long = 0
                    if (file.extension.isVideoFile() || file.extension.isAudioFile()) {
                        try {
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(file.path)
                            // The duration comes back as millisecond text, and a missing or
                            // non-numeric value becomes 0.
                            fileDuration = retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION
                            )?.toLongOrNull() ?: 0
                            retriever.release()
                        } catch (ignored: RuntimeException) {
                            // duration stays 0 when the metadata can't be read
                        }
                    }
                    // The extension is derived from the file URI string rather than taken from
                    // file.extension.
                    var fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(file).toString()
                    ) // file's extension
                    matchingFileItems.add(
                        FileItem(
                            file.name, file.path, fileExtension, file.lastModified(), file.length(),
                            fileDuration
                        )
                    )
                }
            }
        }
        return matchingFileItems
    }
}
