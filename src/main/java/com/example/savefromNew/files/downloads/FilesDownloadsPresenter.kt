/*
 * Shows the Downloads folder as a list or a grid, with a selection mode. onFirstViewAttach starts
 * two streams. The stored layout type sets viewMode and redraws, and debounced media-store changes
 * run getFiles, which cancels any earlier listing, clears files and appends each non-folder batch
 * after showing it. Each cell copies viewMode and selectionMode when it is built, so every change
 * to them is followed by showItems or refreshItems. Opening a media file first stores its
 * same-type siblings in the shared FilesListHolder on Dispatchers.IO, and only then asks the view
 * to open it.
 */
package com.example.savefromNew.files.downloads

import android.content.Context
import android.os.Bundle
import app.files.getUriForFile
import app.util.isAudioFile
import app.util.isVideoFile
import java.io.File
import android.os.Environment
import android.provider.MediaStore
import app.analytics.AnalyticsManager
import app.filelist.AllFilesGridViewObject
import app.filelist.AllFilesLinearViewObject
import app.files.FileItem
import app.files.FilesDataStore
import app.files.FilesListHolder
import app.filesui.DownloadsView
import app.util.isImageFile
import util.isVideoOrImage
import app.files.countFiles
import app.files.describeItem
import files.iconForExtension
import com.example.savefromNew.R
import media.ObserveMediaDataUseCase
import moxy.MvpPresenter
import moxy.presenterScope
import usecase.GetFilesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FilesDownloadsPresenter(
    @JvmField val context: Context,
    private val dataStore: FilesDataStore,
    private val analyticsManager: AnalyticsManager,
    private val getFilesUseCase: GetFilesUseCase,
    private val observeMediaDataUseCase: ObserveMediaDataUseCase,
    private val repository: FilesListHolder,
) : MvpPresenter<DownloadsView>() {
    // 0 is the linear layout, any other value the grid layout
    var viewMode: Int = 0
    /**
     * True between startSelection and exitSelectionMode. While it is false, setSelected ignores
     * taps, and every view object built copies its value.
     */
    var selectionMode: Boolean = false
    /**
     * Holds indices into files, not paths, so the entries only match the right items until files
     * is reloaded.
     */
    @JvmField val selectedPositions: MutableSet<Int> = mutableSetOf()
    /**
     * getFiles resets this when a listing starts and then grows it batch by batch. Positions
     * coming from the view index into it.
     */
    @JvmField var files = mutableListOf<FileItem>()
    // The listing in flight; a newer one replaces it so that two never append to files together.
    private var filesJob: Job? = null

    companion object {
        /**
         * Computed once, when the companion is initialised, from the external storage root and the
         * standard downloads directory name.
         */
        val downloadsPath =
            Environment.getExternalStorageDirectory()
                .toString() + "/" + Environment.DIRECTORY_DOWNLOADS

        /**
         * With all or webAll set, every cell is rebuilt. When all is set without webAll, every
         * index is also added to selectedPositions and every cell is marked selected. With only
         * webAll set, all cells are redrawn but only the clicked item can show as selected.
         * Otherwise just the cell at position is replaced. Example: startSelection(3) puts 3 in
         * the set, then redraws every cell in selection mode with only files[3] checked.
         */
        @JvmStatic fun refreshItems(
            repository: FilesDownloadsPresenter,
            position: Int,
            all: Boolean = false,
            webAll: Boolean = false
        ) {
            val selectedFilePath = if (position >= 0) repository.files[position].path else ""
            if (repository.viewMode == 0) {
                if (all || webAll) {
                    repository.viewState.updateItems(repository.files.map { file ->
                        if (!webAll) repository.selectedPositions.add(repository.files.indexOf(file))
                        repository.createListItem(
                            file,
                            isItemSelected(file.path, selectedFilePath, repository, position, all)
                        )
                    }, selectionMode = repository.selectionMode)
                } else {
                    // The item is looked up by path, so if files no longer holds that path the
                    // redraw is skipped. The update still targets position.
                    val file = repository.files.find { it.path == selectedFilePath } ?: return
                    repository.viewState.updateItem(
                        repository.createListItem(
                            file,
                            isItemSelected(file.path, selectedFilePath, repository, position, all)
                        ), position, repository.selectionMode
                    )
                }
            } else {
                if (all || webAll) {
                    repository.viewState.updateItems(repository.files.map { file ->
                        if (!webAll) repository.selectedPositions.add(repository.files.indexOf(file))
                        repository.createGridItem(
                            file,
                            isItemSelected(file.path, selectedFilePath, repository, position, all)
                        )
                    }, selectionMode = repository.selectionMode)
                } else {
                    val file = repository.files.find { it.path == selectedFilePath } ?: return
                    repository.viewState.updateItem(
                        repository.createGridItem(
                            file,
                            isItemSelected(file.path, selectedFilePath, repository, position, all)
                        ), position, repository.selectionMode
                    )
                }
            }
        }

        /**
         * True for every item when all is set. Otherwise it is true only for an item with the
         * clicked path while that position is still in selectedPositions, so after a deselect in
         * itemClick the cell comes back unchecked.
         */
        private fun isItemSelected(
            file: String,
            selectedFilePath: String,
            repository: FilesDownloadsPresenter,
            position: Int,
            all: Boolean
        ) = (file == selectedFilePath && repository.selectedPositions.contains(position)) || all

        /**
         * Rebuilds every cell as unselected, in the current layout, from list, which defaults to
         * files. position is only passed on to the view.
         */
        @JvmStatic fun showItems(
            repository: FilesDownloadsPresenter,
            position: Int = -1,
            list: List<FileItem> = repository.files
        ) {
            repository.viewState.updateItems(
                if (repository.viewMode == 0) list.map {
                    repository.createListItem(it, false)
                } else list.map {
                    repository.createGridItem(it, false)
                }, position, repository.selectionMode
            )
        }

        /**
         * Saves items in the shared holder on Dispatchers.IO and then continues in presenterScope.
         * If the first item is an image, the view opens images at the clicked index; otherwise the
         * view's showRenameDialog gets that index and the file name.
         */
        fun storeFilesAndOpen(
            repository: FilesDownloadsPresenter,
            file: FileItem,
            items: List<FileItem>
        ) {
            flow {
                repository.repository.setFiles(items)
                emit(Unit)
            }.flowOn(Dispatchers.IO).onEach {
                // The index is taken in items, not in files. Example: files [a.txt, b.jpg, c.jpg]
                // and a click on c.jpg gives items [b.jpg, c.jpg] and position 1. openFile filters
                // by the clicked file's own type, so the file is always found.
                val position = items.indexOfFirst { it.path == file.path }
                items.firstOrNull()?.let {
                    if (it.extension.isImageFile())
                        repository.viewState.openImages(position)
                    else repository.viewState.showRenameDialog(position, file.name)
                }
            }.launchIn(repository.presenterScope)
        }
    }

    override fun onFirstViewAttach() {
        // distinctUntilChanged stops a repeated layout value from rebuilding the list again.
        dataStore.layoutTypeFlow.distinctUntilChanged().onEach {
            viewMode = it
            if (viewMode == 0) viewState.setLinearLayout()
            else viewState.setGridLayout()
            showItems(this)
        }.launchIn(presenterScope)
        // Watches the whole external files collection, not only the downloads folder.
        // debounce(100L) turns a burst of changes within 100 ms into a single reload.
        val downloadsUri = MediaStore.Files.getContentUri("external")
        observeMediaDataUseCase(downloadsUri).debounce(100L).onEach {
            getFiles()
        }.launchIn(presenterScope)
    }

    private fun getFiles() {
        // Cancelling first stops an older listing from appending to files after a newer one has
        // cleared it.
        filesJob?.cancel()
        filesJob =
        getFilesUseCase(downloadsPath).onStart { files.clear() }.onEach {
            // Entries with the extension "folder" are dropped, so directories never show and never
            // count toward the empty state.
            val filteredList = it.filter { it.extension != "folder" }
            viewState.setEmptyDataVisible(filteredList.isEmpty())
            // Each batch is drawn on its own and only then appended to files.
            showItems(this, list = filteredList)
            files.addAll(filteredList)
        }.launchIn(presenterScope)
    }

    /**
     * Returns false and changes nothing when not selecting. Otherwise it clears the selection,
     * redraws every cell without selection state, resets the toolbar and returns true.
     */
    fun exitSelectionMode(): Boolean {
        if (!selectionMode) return false
        selectionMode = false
        selectedPositions.clear()
        showItems(this)
        updateTitle()
        return true
    }

    /**
     * Enters selection with this position already chosen, then rebuilds all cells so they show
     * selection controls.
     */
    fun startSelection(position: Int) {
        selectionMode = true
        selectedPositions.add(position)
        updateTitle()
        refreshItems(this, position, webAll = true)
    }

    /**
     * clicked means the item is already selected, so a selected position is removed and an
     * unselected one is added.
     */
    fun setSelected(clicked: Boolean, position: Int) {
        if (selectionMode) {
            if (clicked) selectedPositions.remove(position) else selectedPositions.add(position)
        }
    }

    /**
     * Outside selection the toolbar shows the plain files title. Inside it, the toolbar shows the
     * size of selectedPositions, and selectAll is passed on.
     */
    fun updateTitle(selectAll: Boolean = false) {
        if (!selectionMode) viewState.updateToolbar(
            context.getString(R.string.navigation_files),
            false,
            false
        )
        else viewState.updateToolbar(
            context.getString(R.string.files_menu_selected, selectedPositions.size.toString()),
            selectionMode, selectAll
        )
    }

    /**
     * A cell's click: a long click starts selection; in selection mode a tap toggles the item;
     * otherwise the menu icon opens the file sheet and a tap opens the file by its type.
     */
    fun itemClick(item: Any, bundle: Bundle?) {
        // A missing bundle or key falls back to position 0. An index past the end of files ends
        // the click without effect.
        val position = bundle?.getInt("item_position", 0) ?: 0
        val file = files.getOrNull(position) ?: return
        when {
            // A long click during selection does nothing.
            bundle?.getBoolean("action_long_click", false) == true -> {
                if (!selectionMode) startSelection(position)
            }
            selectionMode -> {
                setSelected(selectedPositions.contains(position), position)
                refreshItems(this, position)
                // selectAll turns true once every file is selected, for example 4 of 4.
                updateTitle(selectedPositions.size == files.size)
            }
            bundle?.getBoolean("action_show_menu", false) == true ->
                viewState.showFileOptions(file.name, file.path, file.extension, position)
            else -> openFile(file)
        }
    }

    /**
     * Image, audio and video files open together with every file of the same type, kept in files
     * order. PDFs and other files go straight to the view.
     */
    private fun openFile(file: FileItem) {
        when {
            isImageFile(file.extension) -> storeFilesAndOpen(this, file, files.filter { isImageFile(it.extension) })
            isAudioFile(file.extension) -> storeFilesAndOpen(this, file, files.filter { isAudioFile(it.extension) })
            isVideoFile(file.extension) -> storeFilesAndOpen(this, file, files.filter { isVideoFile(it.extension) })
            file.extension == "pdf" -> viewState.openPdf(file.path, file.name)
            else -> viewState.openFile(File(file.path).getUriForFile(context), "*")
        }
        // Logged right away for every branch, even though opening media finishes later in a
        // coroutine.
        analyticsManager.logEvent("files_file_open", mapOf("file_format" to file.extension))
    }

    /**
     * Results under the tab's keys: a tab switch, a search or a sort leaves selection and
     * reloads; a delete, rename or share reloads and tells the Docs tab; "select" from the file
     * sheet starts selection at that file.
     */
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "request_key_downloads_select_file" ->
                startSelection(bundle.getInt("result_key_file_position", 0))
            "request_key_downloads_tab_changed", "request_key_downloads_start_search",
            "request_key_downloads_sort", "request_key_downloads_file_shared" -> {
                // Leaving selection before the reload drops positions that would otherwise point
                // into the old listing.
                exitSelectionMode()
                getFiles()
            }
            "request_key_downloads_file_deleted", "request_key_downloads_file_renamed" -> {
                exitSelectionMode()
                getFiles()
                // Only a delete or a rename also notifies the view.
                viewState.notifyFilesUpdated()
            }
        }
    }

    /**
     * Builds a list cell with the same values as createGridItem, including selectionMode as read
     * now, so a later mode change needs a rebuild.
     */
    fun createListItem(
        fileItem: FileItem,
        selected: Boolean
    ): AllFilesLinearViewObject {
        val filePath = fileItem.path
        val extension = fileItem.extension
        val isVideoOrImage = extension.isVideoOrImage()
        val count = filePath.countFiles()
        val itemDescription = context.describeItem(fileItem)
        val icon = fileItem.extension.iconForExtension()
        // Only grid mode with a video or image gets files_item_grid_bg. viewMode 0 always gives
        // the grey colour.
        val itemBgColor =
            if (viewMode == 0 || !isVideoOrImage) R.color.downloads_item_grey
            else R.color.files_item_grid_bg
        return AllFilesLinearViewObject(
            fileItem.name,
            fileItem.date,
            filePath,
            extension,
            fileItem.size,
            count,
            itemDescription,
            icon,
            isVideoOrImage,
            itemBgColor,
            selected,
            selectionMode
        )
    }

    /**
     * Builds a grid cell from the same values as createListItem. Only the returned type differs.
     */
    fun createGridItem(
        fileItem: FileItem,
        selected: Boolean
    ): AllFilesGridViewObject {
        val filePath = fileItem.path
        val extension = fileItem.extension
        val isVideoOrImage = extension.isVideoOrImage()
        val count = filePath.countFiles()
        val itemDescription = context.describeItem(fileItem)
        val icon = fileItem.extension.iconForExtension()
        val itemBgColor =
            if (viewMode == 0 || !isVideoOrImage) R.color.downloads_item_grey
            else R.color.files_item_grid_bg
        return AllFilesGridViewObject(
            fileItem.name,
            fileItem.date,
            filePath,
            extension,
            fileItem.size,
            count,
            itemDescription,
            icon,
            isVideoOrImage,
            itemBgColor,
            selected,
            selectionMode
        )
    }
}
