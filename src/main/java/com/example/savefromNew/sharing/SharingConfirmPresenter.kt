/*
 * Confirms sharing one file. The path from the arguments becomes a content URI, and the content
 * resolver supplies the file's display name and size. The MIME type picks a media type that drives
 * the preview. mediaType is set only in onFirstViewAttach and read by onPreviewClicked, so until
 * attach it stays VIDEO.
 */
package com.example.savefromNew.sharing

import android.content.Context
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.format.Formatter
import app.files.getUriForFile
import app.files.FilesListHolder
import media.MediaType
import moxy.MvpPresenter
import app.sharing.SharingView
import app.util.getMimeType
import java.io.File

class SharingConfirmPresenter(
    private val context: Context,
    bundle: Bundle,
    repository: FilesListHolder
) : MvpPresenter<SharingView>() {

    /**
     * A missing path throws IllegalStateException while the presenter is being built.
     */
    private val path: String = bundle.getString("argument_path")
        ?: error("Path not found")
    private val uri = File(path).getUriForFile(context)

    // Display name and size of the file; empty name and zero size when unknown
    val fileInfo: Pair<String, Long> = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val size = cursor.getColumnIndex(OpenableColumns.SIZE)
        cursor.moveToFirst()
        val title = if (cursor.isNull(index)) null else cursor.getString(index)
        val fileSize = if (cursor.isNull(size)) null else cursor.getLong(size)
        (title ?: "") to (fileSize ?: 0L)
    } ?: ("" to 0L)

    var mediaType = MediaType.VIDEO

    override fun onFirstViewAttach() {
        val type = (uri.getMimeType(context) ?: "*/*")
        viewState.setName(fileInfo.first)
        viewState.setDescription(Formatter.formatFileSize(context, fileInfo.second))
        // Substring checks run in order and the first match wins: video/mp4 gives VIDEO,
        // audio/mpeg AUDIO, image/png IMAGE.
        mediaType = when {
            "video" in type -> MediaType.VIDEO
            "audio" in type -> MediaType.AUDIO
            "image" in type -> MediaType.IMAGE
            else -> MediaType.DOCUMENT
        }
        viewState.loadPreview(uri, mediaType)
    }

    fun onShareClicked() {
        viewState.shareFile(uri)
        viewState.closeDialog()
    }

    /**
     * An image opens in the image viewer, a PDF in the PDF viewer, audio or video in the player.
     */
    fun onPreviewClicked() {
        val file = File(path)
        when (mediaType) {
            MediaType.IMAGE -> viewState.openImageViewer(uri)
            // The pdf test is case-sensitive, so report.PDF or any other document does nothing;
            // audio and video go to saveFile.
            MediaType.DOCUMENT -> if (file.extension == "pdf") viewState.openPdfViewer(path, file.name)
            else -> viewState.saveFile(path)
        }
    }
}
