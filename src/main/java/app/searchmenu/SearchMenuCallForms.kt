package app.searchmenu

import app.filedelete.DeleteConfirmDialog

/**
 * The delete confirmation for one search result; its result comes back to the search screen,
 * which then runs the search again.
 */
internal fun DeleteConfirmDialog.Companion.create(name: String, paths: List<String>) =
    DeleteConfirmDialog.newInstance(name, paths, "request_key_search_file_deleted")
