/*
 * Drives a Moxy image gallery screen: it loads image FileItems from the repository flow, keeps
 * them in items, and pushes list or grid rows to the view according to a layout mode read from the
 * data store. Any change to the external MediaStore images collection triggers a reload and drops
 * an active selection. Selection is tracked as indexes into items, so items must already be filled
 * before refreshItem or selectedPaths look up a position. The title switches between the files
 * title and a selected count as selection mode turns on and off.
 */
package com.example.savefromNew.files.images

import app.analytics.AnalyticsManager
import android.content.Context
import android.provider.MediaStore
import com.example.savefromNew.R
import app.images.ImageRepository
import app.images.invoke
import app.files.FileItem
import app.files.FilesDataStore
import app.files.FilesListHolder
import files.describeItem
import files.iconForExtension
import gallery.ImagesView
import images.ImagesGridItem
import images.ImagesLinearItem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import media.ObserveMediaDataUseCase
import moxy.MvpPresenter
import moxy.presenterScope

class ImagesPresenter(
    private val context: Context,
    private val dataStore: FilesDataStore,
    val analyticsManager: AnalyticsManager,
    private val getImagesUseCase: ImageRepository,
    private val observeMediaDataUseCase: ObserveMediaDataUseCase,
    val repository: FilesListHolder
) : MvpPresenter<ImagesView>() {
    /**
     * Backing list for every position the view and selectedPositions use; getImages empties it
     * when each load starts.
     */
    var items: MutableList<FileItem> = mutableListOf()
    /**
     * 0 picks the linear layout and grey row background; any other value picks the grid.
     */
    private var viewMode = 0
    var selectionMode = false
    /**
     * Holds indexes into items, not paths, so they stay meaningful only while items keeps its
     * order.
     */
    val selectedPositions = mutableSetOf<Int>()

    override fun onFirstViewAttach() {
        // distinctUntilChanged stops a repeated layout value from redrawing the same mode again;
        // each new mode redraws every item unselected.
        dataStore.layoutTypeFlow.distinctUntilChanged().onEach { mode ->
            viewMode = mode
            when (mode) {
                0 -> viewState.showList()
                else -> viewState.showGrid()
            }
            renderItems()
        }.launchIn(presenterScope)
        // A change to the images collection reloads the list, and because old indexes may now
        // point at other files, an active selection is cleared.
        observeMediaDataUseCase.observe(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).onEach {
            getImages()
            if (selectionMode) clearSelection()
        }.launchIn(presenterScope)
    }

    fun getImages() {
        getImagesUseCase()
            .onStart {
                // Cleared when the flow starts so a reload does not append to the previous
                // results.
                items.clear()
                viewState.showLoading(true)
            }
            .onEach { list ->
                viewState.showLoading(false)
                viewState.showEmptyState(list.isEmpty())
                // Rendered from the emitted list rather than items, because items is only filled
                // on the next line.
                renderItems(list = list)
                items.addAll(list)
            }
            .launchIn(presenterScope)
    }

    /**
     * Enters selection with pos as the first selected index; keepPositions makes refreshItem
     * redraw the whole list without adding every index to the selection.
     */
    fun startSelection(pos: Int) {
        selectionMode = true
        selectedPositions.add(pos)
        updateTitle()
        refreshItem(pos, keepPositions = true)
    }

    /**
     * Returns true only when selection mode was on and has now been left, so a caller can tell
     * whether the call did anything.
     */
    fun clearSelection(): Boolean {
        var result = false
        if (selectionMode) {
            selectionMode = false
            selectedPositions.clear()
            renderItems()
            updateTitle()
            result = true
        }
        return result
    }

    fun updateTitle(showActions: Boolean = false) {
        if (!selectionMode) {
            viewState.showTitleAndActions(
                context.getString(R.string.navigation_files),
                showActions = false,
                showBackArrow = false
            )
        } else {
            // In selection mode the actions always show and the argument only controls the back
            // arrow; with two selected indexes, "2" goes into files_menu_selected.
            viewState.showTitleAndActions(
                context.getString(R.string.files_menu_selected, selectedPositions.size.toString()),
                showActions = selectionMode,
                showBackArrow = showActions
            )
        }
    }

    fun mapToListItem(it: FileItem, isSelected: Boolean) = ImagesLinearItem(
        fileName = it.name,
        date = it.date,
        filePath = it.path,
        extension = it.extension,
        sizeByte = it.size,
        infoMessage = describeItem(context, it),
        previewIcon = iconForExtension(it.extension),
        downloadImageBackground = when (viewMode) {
            0 -> R.color.downloads_item_grey
            else -> R.color.files_item_grid_bg
        },
        isSelected = isSelected,
        selectionMode = selectionMode
    )

    fun mapToGridItem(it: FileItem, isSelected: Boolean) = ImagesGridItem(
        fileName = it.name,
        date = it.date,
        filePath = it.path,
        extension = it.extension,
        sizeByte = it.size,
        infoMessage = describeItem(context, it),
        previewIcon = iconForExtension(it.extension),
        downloadImageBackground = when (viewMode) {
            0 -> R.color.downloads_item_grey
            else -> R.color.files_item_grid_bg
        },
        isSelected = isSelected,
        selectionMode = selectionMode
    )

    /**
     * Draws every item unselected; position defaults to -1 and is passed to the view as it is.
     */
    fun renderItems(position: Int = -1, list: List<FileItem> = items) {
        when (viewMode) {
            0 -> viewState.updateItems(list.map { mapToListItem(it, false) }, position, selectionMode)
            else -> viewState.updateItems(list.map { mapToGridItem(it, false) }, position, selectionMode)
        }
    }

    /**
     * Redraws the single item at position with its selection state, then redraws the whole list
     * when refreshAll or keepPositions is set.
     */
    fun refreshItem(position: Int, refreshAll: Boolean = false, keepPositions: Boolean = false) {
        val path = when {
            // A non-negative position indexes items directly, so it must be below items.size.
            position >= 0 -> items[position].path
            else -> ""
        }
        when (viewMode) {
            0 -> {
                items.find { it.path == path }?.let {
                    viewState.updateItem(
                        mapToListItem(it, isItemSelected(path, position, refreshAll, it.path)),
                        position,
                        selectionMode
                    )
                }
                when {
                    refreshAll || keepPositions -> viewState.updateItems(
                        items.map {
                            // Only a refreshAll call reaches this with keepPositions false; for
                            // four items, selectedPositions becomes {0, 1, 2, 3}.
                            if (!keepPositions) selectedPositions.add(items.indexOf(it))
                            return@map mapToListItem(
                                it,
                                (it.path == path && selectedPositions.contains(position)) || refreshAll
                            )
                        }, selectionMode = selectionMode
                    )
                }
            }
            else -> {
                items.find { it.path == path }?.let {
                    viewState.updateItem(
                        mapToGridItem(it, isItemSelected(path, position, refreshAll, it.path)),
                        position,
                        selectionMode
                    )
                }
                when {
                    refreshAll || keepPositions -> viewState.updateItems(
                        items.map {
                            if (!keepPositions) selectedPositions.add(items.indexOf(it))
                            return@map mapToGridItem(
                                it,
                                (it.path == path && selectedPositions.contains(position)) || refreshAll
                            )
                        }, selectionMode = selectionMode
                    )
                }
            }
        }
    }

    /**
     * it is the candidate item's path, compared with the path read from position.
     */
    private fun isItemSelected(path: String, position: Int, refreshAll: Boolean, it: String) =
        (it == path && selectedPositions.contains(position)) || refreshAll

    /**
     * The tab's reload, e.g. after a tab change or a new sort order.
     */
    fun loadImages() {
        getImages()
    }

    /**
     * Keeps the paths of items whose index is in selectedPositions, in items order; indexes past
     * the end match nothing.
     */
    private fun selectedPaths() = items.filterIndexed { index, _ -> selectedPositions.contains(index) }.map { it.path }

    fun shareFiles() {
        viewState.shareFiles(selectedPaths())
    }

    /**
     * Three selected paths give "3 " followed by the files_folder_count string.
     */
    fun deleteFiles() {
        val paths = selectedPaths()
        viewState.showConfirmDialog(paths.size.toString() + " " + context.getString(R.string.files_folder_count), paths)
    }

    fun selectAllFiles() {
        // Position -1 with refreshAll puts every index into the selection and marks every row
        // selected; passing true to updateTitle then shows the back arrow.
        refreshItem(-1, refreshAll = true)
        updateTitle(true)
    }

    fun unselectAllFiles() {
        // Selection mode stays on here, so updateTitle(false) shows a count of zero with actions
        // but no back arrow.
        if (selectedPositions.isNotEmpty()) {
            renderItems()
            selectedPositions.clear()
        }
        updateTitle(false)
    }

    fun onActionClick() {
        clearSelection()
    }

    fun updateSelection(
        state: Boolean,
        position: Int,
    ) {
        if (selectionMode) {
            when (state) {
                // state is the row's current selected flag, so true removes the index and false
                // adds it; neither case updates the title or the view.
                true -> selectedPositions.remove(position)
                false -> selectedPositions.add(position)
            }
        }
    }
}
