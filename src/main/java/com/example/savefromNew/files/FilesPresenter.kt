/*
 * Drives the Files screen header. It picks the sort icon from the stored sort type, selects the
 * tab passed in the arguments, and keeps the layout icon in step with the stored layout type. It
 * also shows one file path given at launch. The layout type is held in displayType, which the data
 * store flow and the toggle both write.
 */
package com.example.savefromNew.files

import app.analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import com.example.savefromNew.R
import app.files.FilesDataStore
import app.files.FilesView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import preferences.PreferencesManager
import app.files.changeLayoutType
import utils.getDrawableCompat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class FilesPresenter(
   val context: Context,
   bundle: Bundle,
   val preferencesManager: PreferencesManager,
   val dataStore: FilesDataStore,
   val analyticsManager: AnalyticsManager,
) : MvpPresenter<FilesView>() {

   /**
    * Tab index from the arguments, 0 when absent; it is applied once, when the view first
    * attaches.
    */
   @JvmField var tabIndex: Int = 0
   /**
    * Path to reveal on open; an empty string means none.
    */
   var filePath: String = ""
   var displayType = 0

   init {
      tabIndex = bundle.getInt("argument_tab_index", 0)
      filePath = bundle.getString("argument_show_file_path", "")
   }

   /**
    * Maps the sort type's ordinal to one of six icons, so the enum order must stay name, date,
    * size ascending then the same descending. For example, ordinal 4 gives the date-descending
    * icon, and any ordinal above 5 throws.
    */
   fun updateSortIcon() {
      val sortIcon = when (preferencesManager.getSortType().ordinal) {
         0 -> R.drawable.ic_sort_name_asc
         1 -> R.drawable.ic_sort_date_asc
         2 -> R.drawable.ic_sort_size_asc
         3 -> R.drawable.ic_sort_name_desc
         4 -> R.drawable.ic_sort_date_desc
         5 -> R.drawable.ic_sort_size_desc
         else -> throw NoWhenBranchMatchedException()
      }
      viewState.setSortIcon(getDrawableCompat(context, sortIcon))
   }

   override fun onFirstViewAttach() {
      updateSortIcon()
      viewState.selectTab(tabIndex)

      // distinctUntilChanged skips repeated values, so the icon is set again only when the layout
      // type really changes.
      dataStore.layoutTypeFlow.distinctUntilChanged()
         .onEach {
            displayType = it
            // Type 0 shows the grid icon and every other value shows the list icon.
            val displayTypeIcon = if (displayType == 0) {
               getDrawableCompat(context, R.drawable.ic_files_display_type_grid)
            } else {
               getDrawableCompat(context, R.drawable.ic_files_display_type_list)
            }
            viewState.setDisplayTypeIcon(displayTypeIcon)
         }
         .launchIn(presenterScope)

      if (filePath.isNotEmpty()) {
         viewState.showFile(filePath)
         // Cleared after use so this presenter does not reveal the same file a second time.
         filePath = ""
      }
   }

   fun onSortClicked() {
      viewState.showDialog()
   }

   fun onAddNewFolderClicked() {
      viewState.showCreateFolderRequest()
   }

   /**
    * Flips between list (0) and grid (1) and saves it; every tab and the icon follow the stored
    * layout type. The event records the newly chosen layout.
    */
   fun onDisplayTypeClicked() {
      // The flip is local and happens before the store is written, so the analytics event below
      // reads the new value without waiting for the flow.
      displayType = if (displayType == 0) 1 else 0
      presenterScope.launch { changeLayoutType() }
      analyticsManager.logEvent(
         "files_layout_type",
         mapOf("layout_type" to if (displayType == 0) "type_linear" else "type_grid")
      )
   }

}
