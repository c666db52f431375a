/*
 * Routes fragment results, told apart by request key, to actions on an AllFilesPresenter. It is
 * itself a function of key and Bundle, so it can be passed wherever such a result listener is
 * expected. Each branch reads its own bundle entries, changes presenter state (selection, file
 * list, file names, paths) and then asks the presenter to refresh. Keys that match no branch are
 * ignored.
 */
package allfiles.ui

import android.os.Bundle
import com.example.savefromNew.files.allfiles.AllFilesPresenter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import app.util.isFolder

class FragmentResultAdapter(
    private val presenter: AllFilesPresenter,
) : ((String, Bundle) -> Unit) {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val p = presenter
        when (requestKey) {
            "request_key_all_files_moved_to" -> {
                // Selection is reset before the reload, and the toolbar is set back to its
                // non-selection form afterwards.
                p.selectionMode = false
                p.selectedPositions.clear()
                p.getFiles()
                p.updateToolbar(false)
            }

            "request_key_all_files_deleted" -> {
                // A missing list is treated as empty, so removeAll drops nothing, yet selection
                // still ends and the layout refreshes.
                val routes = bundle.getStringArrayList("result_key_delete") ?: arrayListOf()
                // The removal runs when launchIn collects the flow in presenterScope, so files
                // changes on that scope's coroutine, not during this call.
                flow {
                    p.files.removeAll { it.path in routes }
                    emit(p.files)
                }.onEach {
                    p.exitSelectionMode(clearSelection = true)
                    p.updateLayout()
                }.launchIn(p.presenterScope)
            }

            "request_key_all_files_renamed" -> {
                val name = bundle.getString("result_key_rename") ?: ""
                // The position must be a valid index into p.files, and it falls back to 0 when
                // absent. A missing name falls back to the default.
                val pos = bundle.getInt("argument_position", 0)
                val file = p.files[pos]
                val oldPath = file.path
                // Files keep their extension, e.g. name "new" with extension "txt" gives
                // "new.txt"; for folders isFolder holds and the name is used unchanged.
                val newName = if (isFolder(file.extension)) name else "$name.${file.extension}"
                // Only the last path segment is replaced, e.g. "/a/old.txt" with name "new"
                // becomes "/a/new.txt"; a folder takes the name as it is.
                file.path = oldPath.replaceAfterLast(
                    "/",
                    newName
                )
                file.name = newName

                p.updateLayout(pos)
            }

            "request_key_all_files_folder_created" -> {
                // Without a path in the bundle the handler returns and nothing is opened.
                val createdPath = bundle.getString("result_key_path") ?: return
                p.openPath(createdPath)
            }

            "request_key_all_select_file" -> {
                val pos = bundle.getInt("result_key_file_position", 0)
                p.startSelection(pos)
            }

            "request_key_all_files_create_folder" -> {
                p.viewState.showCreateFolderDialog(p.currentPath)
            }

            "request_key_all_files_tab_changed" -> {
                // Unlike the delete result, this passes clearSelection = false, then resets the
                // toolbar and reloads the files.
                p.exitSelectionMode(clearSelection = false)
                p.updateToolbar(false)
                p.getFiles()
            }

            "request_key_all_files_sort" -> {
                p.getFiles()
            }

            "request_key_all_files_start_search" -> {
                p.exitSelectionMode(clearSelection = false)
            }

            "request_key_all_files_shared" -> {
                p.exitSelectionMode(clearSelection = false)
            }

            "request_key_all_files_show_file" -> {
                val path = bundle.getString("result_key_search_show_file", "")
                p.openPath(path)
            }
        }
    }

}
