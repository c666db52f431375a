/*
 * Maps each fragment-result request key to DocumentPresenter calls, mostly clearing the selection
 * or re-sorting and showing the cached fileItems; unknown keys are ignored.
 */
package app.ui.documents

import android.os.Bundle
import app.files.FileItem
import app.files2.GridFileItem
import app.files2.ListFileItem
import com.example.savefromNew.R
import com.example.savefromNew.files.document.DocumentPresenter

class FragmentResultHandler(private val presenter: DocumentPresenter) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, result: Bundle) {
        when (requestKey) {

            "request_key_documents_tab_changed" -> {
                presenter.clearSelection()
            }

            "request_key_documents_start_search" -> {
                presenter.clearSelection()
            }

            "request_key_documents_files_updated" -> {
                // Empties the cached items and shows that empty list with the loading footer
                // before reloading, so stale rows are not shown while the reload runs.
                presenter.fileItems.clear()
                presenter.sortAndShow(0, false)
                presenter.viewState.showLoading(true)
                presenter.loadDocuments(false, 0)
            }

            "request_key_documents_sort" -> {
                presenter.sortAndShow(0, false)
            }

            "request_key_documents_select_file" -> {
                val position = result.getInt("result_key_file_position")
                // Enters selection mode with this item only if selection is not already active;
                // otherwise the result has no effect.
                if (!presenter.selectionMode) {
                    presenter.selectionMode = true
                    presenter.updateSelectionView()
                    presenter.sortAndShow(position, false)
                    presenter.selectItem(position)
                }
            }

            "request_key_documents_file_renamed" -> {
                // A missing name becomes an empty string and a missing position reads as 0.
                val name = result.getString("result_key_rename").orEmpty()
                val position = result.getInt("argument_position")
                val oldItem = presenter.fileItems[position]
                // Swap the last path segment for the new name, keeping the extension.
                val path = oldItem.path.replaceAfterLast("/", "$name.${oldItem.extension}")
                // For example, path /docs/a.pdf with extension pdf and new name b becomes
                // /docs/b.pdf; the FileItem in fileItems is changed in place.
                oldItem.path = path
                oldItem.name = name
                // The replacement row type follows viewMode, 0 for list and anything else for
                // grid, so it matches what ItemClickHandler casts to.
                presenter.viewState.updateItem(
                    if (presenter.viewMode == 0) {
                        ListFileItem(
                            name,
                            path,
                            oldItem.extension,
                            oldItem.date,
                            oldItem.size,
                            oldItem.duration,
                            R.color.downloads_item_grey,
                            false,
                            false
                        )
                    } else {
                        GridFileItem(
                            name,
                            path,
                            oldItem.extension,
                            oldItem.date,
                            oldItem.size,
                            oldItem.duration,
                            R.color.downloads_item_grey,
                            false,
                            false
                        )
                    },
                    position = position, fromScroll = false
                )
            }

            "request_key_documents_file_shared" -> {
                presenter.clearSelection()
            }

            "request_key_documents_file_deleted" -> {
                // Without the key the list is empty and nothing is removed, though the selection
                // is still cleared.
                val deletedFilePaths = result.getStringArrayList("result_key_delete").orEmpty()
                presenter.clearSelection()
                // Matches are collected first and then removed in one removeAll after the loop,
                // rather than while fileItems is being iterated.
                val deletedItems = mutableListOf<FileItem>()
                presenter.fileItems.forEach { file ->
                    if (deletedFilePaths.contains(file.path)) deletedItems.add(file)
                }
                presenter.fileItems.removeAll(deletedItems)
                // Redisplays the remaining items from the top.
                presenter.sortAndShow(0, false)
            }

        }
    }
}
