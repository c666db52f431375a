package com.example.savefromNew.downloads.menu

import android.os.Bundle
import com.example.savefromNew.common.service.downloads.DownloadsManager
import downloads.menu.ui.DownloadsMenuView
import app.util.isAudioFile
import app.util.isImageFile
import app.util.isVideoFile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import java.io.File

/**
 * Reads its arguments from the bundle once; a missing key gives 0, an empty string, or status 0.
 */
class DownloadsMenuPresenter(
   bundle: Bundle,
   val downloadsManager: DownloadsManager
) : MvpPresenter<DownloadsMenuView>() {

   val fileId: Long = bundle.getLong("argument_id", 0L)
   val filePath: String = bundle.getString("argument_path") ?: ""
   val status: Int = bundle.getInt("argument_status", 0)
   val extension: String = bundle.getString("argument_extension") ?: ""


   /**
    * Status picks exactly one view state; a value outside -1..5 matches no branch, so the view
    * keeps its layout defaults.
    */
   override fun onFirstViewAttach() {
      when {
         status == DownloadsManager.DownloadState.ERROR.code -> viewState.setVisibleError()
         status == DownloadsManager.DownloadState.PENDING.code -> viewState.setVisiblePending()
         status == DownloadsManager.DownloadState.PREPARING.code -> viewState.setVisiblePreparing()
         status == DownloadsManager.DownloadState.RUNNING.code -> viewState.setVisibleRunning()
         status == DownloadsManager.DownloadState.PAUSED.code -> viewState.setVisiblePause()
         status == DownloadsManager.DownloadState.CONVERTING.code -> viewState.setVisibleConverting()
         status == DownloadsManager.DownloadState.SUCCESS.code -> viewState.setVisibleSuccess()
      }

   }

   /** Pauses the running download; the gateway then reports PAUSED for its row. */
   fun pauseDownload() {
      downloadsManager.gateway.pause(fileId)
         .onEach { viewState.hideDialog() }
         .launchIn(presenterScope)
   }

   /** Resume and retry both put the row back in the queue (PENDING). */
   fun returnDownload() {
      downloadsManager.resume(fileId)
         .onEach { viewState.hideDialog() }
         .launchIn(presenterScope)
   }

   /** Opens the Files tab for the file's type: video 1, audio 2, image 3, anything else 4. */
   fun showInFiles() {
      val tabIndex = when {
         isVideoFile(extension) -> 1
         isAudioFile(extension) -> 2
         isImageFile(extension) -> 3
         else -> 4
      }
      viewState.showInNewFiles(tabIndex, filePath)
      viewState.hideDialog()
   }

   /** Sharing is offered only while the file is on disk; otherwise an error is shown. */
   fun shareFileClick() {
      if (File(filePath).exists()) {
         viewState.showSharingDialogNew(filePath)
      } else {
         viewState.showError()
      }
      viewState.hideDialog()
   }

   /** Removes the download: the running transfer is deleted and the row goes. */
   fun deleteFileClick() {
      downloadsManager.remove(fileId)
         .onEach { viewState.hideDialog() }
         .launchIn(presenterScope)
   }
}
