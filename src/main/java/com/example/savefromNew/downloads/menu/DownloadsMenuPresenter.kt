package com.example.savefromNew.downloads.menu

import android.os.Bundle
import com.example.savefromNew.common.service.downloads.DownloadsManager
import downloads.menu.ui.DownloadsMenuView
import moxy.MvpPresenter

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
         status == -1 -> viewState.showDefaultState()
         status == 0 -> viewState.hideDownloadButtons()
         status == 1 -> viewState.hideAllActions()
         status == 2 -> viewState.showActiveDownloadState()
         status == 3 -> viewState.showRetryState()
         status == 4 -> viewState.showResumeState()
         status == 5 -> viewState.showFailedState()
      }

   }
}
