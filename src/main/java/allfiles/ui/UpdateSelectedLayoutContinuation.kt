/*
 * Builds adapter items for a selection change and emits them as one list into the enclosing flow.
 * Either one file, found by path, is rebuilt, or the whole file list is rebuilt. Whether these
 * become list or grid items depends on presenter.layout. When no file matches path in the
 * single-file case, null is emitted.
 */
package allfiles.ui

import app.files.FileItem
import com.example.savefromNew.files.allfiles.AllFilesPresenter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Any>?>.updateSelectedLayout(
    presenter: AllFilesPresenter,
    selected: Boolean,
    isLong: Boolean,
    path: String?,
    position: Int
) {
    val layout = presenter.layout
    // Layout 0 uses list items, any other value grid items
    fun toItem(item: FileItem, isSelected: Boolean): Any =
        if (layout == 0) presenter.toFileListItem(item, isSelected)
        else presenter.toFileGridItem(item, isSelected)

    emit(
        when {
            // A plain tap outside selection rebuilds only the matching file, and its checked state
            // comes from selectedPath.
            !selected && !isLong -> {
                presenter.files.find { it.path == path }?.let {
                    listOf(
                        toItem(
                            it,
                            AllFilesPresenter.selectedPath(path, presenter, position, selected, it.path)
                        )
                    )
                }
            }
            else -> {
                presenter.files.map {
                    if (!isLong) {
                        // Record every position as selected
                        presenter.selectedPositions.add(presenter.files.indexOf(it))
                    }
                    // && binds tighter than ||, so an item is checked when selected is true, or
                    // when it is the file at path and position is already recorded.
                    toItem(
                        it,
                        it.path == path && presenter.selectedPositions.contains(position) || selected
                    )
                }
            }
        }
    )
}
