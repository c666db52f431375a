package app.search

import android.view.View
import androidx.fragment.app.Fragment
import app.downloads.progress.NavigationHelper
import app.util.hideKeyboard

// The call forms the search screen uses for app.util's and NavigationHelper's helpers.

internal fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * Plays the result at fileId of the list the presenter stored in FilesListHolder.
 */
internal fun NavigationHelper.playFile(fragment: Fragment, fileId: Int, filePath: String?) =
    playFile(fragment, fileId, filePath.orEmpty())
