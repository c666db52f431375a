/*
 * Backs a share dialog for a list of paths taken from the bundle. At construction, folders are
 * dropped, the remaining files become content URIs, and each URI is queried for its display name
 * and size. On first attach, the first file's name, formatted size and thumbnail are shown, and
 * its MIME type picks the media type that preview later uses. share sends all URIs to the view
 * under the request key; preview opens the first path according to that type.
 */
package com.example.savefromNew.files.share

import app.analytics.AnalyticsManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.format.Formatter
import app.files.FilesListHolder
import app.files.getUriForFile
import java.io.File
import media.MediaType
import app.files.FileItem
import app.util.getMimeType
import moxy.MvpPresenter
import sharedialog.SharingView

class SharingPresenter(
    private val context: Context,
    bundle: Bundle,
    private val repository: FilesListHolder,
    private val analyticsManager: AnalyticsManager
) : MvpPresenter<SharingView>() {

    /**
     * A missing argument gives an empty list, and then onFirstViewAttach and share do nothing.
     */
    private val paths: List<String> =
        (bundle.getStringArrayList("argument_paths") ?: emptyList())

    private val requestKey =
        bundle.getString("argument_request_key", "")

    /**
     * Folders are dropped here, so uris can be shorter than paths and their indexes need not line
     * up.
     */
    private val uris: List<Uri> = paths.mapNotNull { path ->
        val file = File(path)
        if (!file.isDirectory) file.getUriForFile(context) else null
    }

    /**
     * Runs one content query per URI while the presenter is built; a null cursor gives an empty
     * name and size 0, so fileInfos always has one entry per URI.
     */
    private val fileInfos: List<Pair<String, Long>> = uris.map { uri ->
        val cursor = context.contentResolver.query(
            /* uri = */ uri,
            /* projection = */ null,
            /* selection = */ null,
            /* selectionArgs = */ null,
            /* sortOrder = */ null
        )

        cursor?.use {
            val displayNameColumn: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeColumn: Int = it.getColumnIndex(OpenableColumns.SIZE)
            // Only the first row is read.
            it.moveToFirst()

            val name = if (it.isNull(displayNameColumn)) {
                null
            } else {
                it.getString(displayNameColumn)
            }.orEmpty()

            // A null size reads as 0, so the dialog shows a zero size for that file.
            val size = if (it.isNull(sizeColumn)) {
                null
            } else {
                it.getLong(sizeColumn)
            } ?: 0L

            name to size
        } ?: ("" to 0L)
    }

    /**
     * Starts as VIDEO and is set from the first URI's MIME type in onFirstViewAttach.
     */
    private var shareType = MediaType.VIDEO
    private val extraNames: MutableList<String> = mutableListOf()


    override fun onFirstViewAttach() {
        if (uris.isNotEmpty()) {
            val mimeType =
                uris.first().getMimeType(context) ?: "*/*"
            if (fileInfos.isNotEmpty()) {
                viewState.setName(fileInfos.first().first)
                val size = Formatter.formatFileSize(context, fileInfos.first().second)
                viewState.showText(size)
            }
            shareType = when {
                mimeType.contains("video") -> MediaType.VIDEO
                mimeType.contains("audio") -> MediaType.AUDIO
                mimeType.contains("image") -> MediaType.IMAGE
                else -> MediaType.DOCUMENT
            }
            viewState.showThumbnail(uris.first(), shareType)
        }
    }

    /**
     * Shares every file (folders are left out) through the system chooser, then closes.
     */
    fun share() {
        if (uris.isEmpty()) return
        viewState.shareFiles(uris, requestKey)
        viewState.close()
        // The logged format is the extension of the first path in the argument list.
        analyticsManager.logEvent("files_share", mapOf("file_format" to File(paths.first()).extension))
    }

    /**
     * Opens the first file: an image in the image viewer, a PDF in the PDF viewer, audio or
     * video in the player (through the shared files list).
     */
    fun preview() {
        val file = File(paths.firstOrNull() ?: return)
        // A DOCUMENT that is not a PDF does nothing; VIDEO and AUDIO fall into the else branch.
        when (shareType) {
            MediaType.IMAGE -> viewState.openImageViewer(uris.first())
            MediaType.DOCUMENT -> if (file.extension == "pdf") viewState.openPdf(file.path, file.name)
            else -> {
                // Puts the first file into the shared holder as a one-item list before calling the
                // view.
                repository.setFiles(
                    listOf(FileItem(file.name, file.path, file.extension, file.lastModified(), file.length()))
                )
                viewState.showError()
            }
        }
    }
}
