package com.example.savefromNew.files.delete

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import app.analytics.AnalyticsManager
import app.filedelete.DeleteFileView
import java.io.File
import java.io.IOException
import app.filedelete.deleteAnalyticsCoroutine
import app.filedelete.deleteFileCoroutine
import app.filedelete.showLoadingCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import app.util.isMediaFile
import moxy.MvpPresenter
import moxy.presenterScope
import app.files.removeFromMediaStore

class DeleteFilePresenter(
    private val context: Context,
    bundle: Bundle,
    val analyticsManager: AnalyticsManager
) : MvpPresenter<DeleteFileView>() {

    /**
     * Missing arguments fall back to empty values, so the presenter still builds when the bundle
     * lacks a key.
     */
    val fileName: String = bundle.getString("argument_file_name", "")
    val fileList: ArrayList<String> = bundle.getStringArrayList("argument_file_path")?: arrayListOf()
    val requestKey: String = bundle.getString("argument_request_key", "")

    override fun onFirstViewAttach() {
        if(fileName.isNotEmpty())
            viewState.setName(fileName)
    }

    /**
     * The dialog's confirm click: shows the progress, deletes every path on the IO dispatcher,
     * then sends the result, closes and logs.
     */
    fun onActionClick() {
        showLoadingCoroutine(this)
        flow<Unit> { deleteFileCoroutine(this@DeleteFilePresenter) }
            .flowOn(Dispatchers.IO)
            .onEach { deleteAnalyticsCoroutine(this) }
            .launchIn(presenterScope)
    }

    /**
     * Recursively deletes a path; directories are emptied child by child first, since a non-empty
     * directory cannot be deleted.
     */
    fun deleteFile2(fileName: String) {
            val fileToDelete = File(fileName)

            if (fileToDelete.isDirectory) {
                // listFiles returns null on an I/O error or when the path stops being a directory,
                // so treat that as no children.
                for (child in fileToDelete.listFiles() ?: emptyArray()) {
                    val newChild = child.path
                    deleteFile2(newChild)
                }
            }
            // Media files leave the media index before deletion, then get a rescan so gallery
            // listings drop the entry.
            if(isMediaFile(fileToDelete.extension)) {
                fileToDelete.removeFromMediaStore(context)
                flow {
                    MediaScannerConnection.scanFile(context, arrayOf<String>(fileToDelete.path), null, null)
                    emit(Unit)
                }.launchIn(presenterScope)
            }
            // Hidden files are skipped entirely; only their media-index entry may already have
            // been removed above.
            if (!fileToDelete.isHidden) {
                try {
                    fileToDelete.canonicalFile.delete()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                // If deleting the canonical path left the file in place, try it as an app-private
                // file of the same name.
                // Only a file in the app's files folder is one: another app file that merely shares
                // the name stays.
                if (fileToDelete.exists() && fileToDelete.canonicalFile.parentFile == context.filesDir.canonicalFile) {
                    context.applicationContext.deleteFile(fileToDelete.name)
                }
            }
    }


}
