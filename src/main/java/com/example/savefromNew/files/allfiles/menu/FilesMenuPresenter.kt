/*
 * Sets up the file menu from its arguments when the view first attaches: folders get no sharing
 * option, and the convert button appears only on tab 1. The other arguments are kept as public
 * fields.
 */
package com.example.savefromNew.files.allfiles.menu

import app.analytics.AnalyticsManager
import android.os.Bundle
import app.files.menu.FilesMenuView
import moxy.MvpPresenter
import app.util.isFolder

class FilesMenuPresenter(
   bundle: Bundle,
   @JvmField val analyticsManager: AnalyticsManager
) : MvpPresenter<FilesMenuView>() {

   @JvmField val name: String = bundle.getString("argument_name", "")
   @JvmField val path: String = bundle.getString("argument_path", "")
   @JvmField val extension: String = bundle.getString("argument_extension", "")
   @JvmField val position: Int = bundle.getInt("argument_position", 0)
   @JvmField val tabIndex: Int = bundle.getInt("argument_tab_index", 0)

   override fun onFirstViewAttach() {

      if (isFolder(extension)) viewState.hideSharing()

      // Tab 1 is the one the downloads menu opens for video files.
      viewState.displayConvertButton(tabIndex == 1)
   }
}
