/*
 * Drives a file browser screen: it lists a folder's contents, turns each file into a list or grid
 * row, and keeps a breadcrumb stack of the folders the user has entered. getFiles loads a folder
 * through a cancellable flow and replaces the files listing. updateLayout and updateSelectedLayout
 * rebuild the rows from that listing and push them to the view. Selection state (selectionMode,
 * selectedPositions) holds indexes into files, so it is cleared whenever a new listing loads.
 * onFirstViewAttach connects the stored layout type, media changes and onboarding to these
 * methods, and puts the root marker on pathStack.
 */
package com.example.savefromNew.files.allfiles

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import allfiles.ui.AllFilesView
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.analytics.AnalyticsManager
import app.files.FileItem
import app.files.FilesDataStore
import app.files.FilesListHolder
import app.files.countFiles
import app.files.describeItem
import app.files.getLayoutTypeFlow
import app.files.folderTitle
import app.files.iconForExtension
import app.files.usecase.GetFilesUseCase
import allfiles.ui.applySelectedLayout
import allfiles.ui.updateSelectedLayout
import app.filelist.GridFileItem
import app.filelist.LinearFileItem
import app.media.ObserveMediaDataUseCase
import app.onboarding.IsEnableOnboardingUseCase
import app.util.isImageFile
import app.util.isVideoOrImage
import com.example.savefromNew.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class AllFilesPresenter(
   @JvmField val context: Context,
   private val getFilesUseCase: GetFilesUseCase,
   private val observeMediaDataUseCase: ObserveMediaDataUseCase,
   private val repository: FilesListHolder,
   private val dataStore: FilesDataStore,
   @JvmField val analyticsManager: AnalyticsManager,
   private val isEnableOnboardingUseCase: IsEnableOnboardingUseCase
): MvpPresenter<AllFilesView>() {

    companion object {
        /**
         * Passed to isEnableOnboardingUseCase in onFirstViewAttach; when that flow emits true, the
         * onboarding is shown.
         */
        val ONBOARDING_KEY = booleanPreferencesKey("key_onboarding_files")

        /**
         * Wraps isItemSelected and turns a null path into an empty string.
         */
        fun selectedPath(path: String?, presenter: AllFilesPresenter, position: Int, isAll: Boolean, currentPath: String) =
            presenter.isItemSelected(path.orEmpty(), position, isAll, currentPath)
    }
    //storage state
    var currentPath = ""
    // The listing in flight; a newer one replaces it so that a slower, older folder cannot win.
    private var filesJob: Job? = null
    /**
     * The current folder listing. Every position passed to the selection methods indexes into this
     * list.
     */
    @JvmField val files = mutableListOf<FileItem>()
    /**
     * Breadcrumb of opened folders, with "" at the bottom as the root marker. The last entry is
     * the open folder, so a size above 1 means a subfolder is open.
     */
    val pathStack = ArrayDeque<String>()
    /**
     * Path of the file that openPath highlights; getItemBackground colours the row whose path
     * matches it.
     */
    var selectedPath = ""

    //layout state: 0 is the list layout, anything else the grid layout
    var layoutType = 0
    val layout: Int
        get() = layoutType
    var selectionMode = false
    @JvmField val selectedPositions = mutableSetOf<Int>()

    /**
     * True for every row when isAll is set. Otherwise, when called from updateSelectedLayout,
     * currentPath receives the row's own path, so only the tapped row matches, and only if its
     * position is in selectedPositions.
     */
    fun isItemSelected(
        path: String,
        position: Int,
        isAll: Boolean,
        currentPath: String
    ): Boolean =
        (currentPath == path && selectedPositions.contains(position)) || isAll

    /**
     * Picks one of four colours: green for the highlighted file, grey otherwise. In grid layout, a
     * video or image gets the alternate colour of each pair.
     */
    fun getItemBackground(file: FileItem) =
        if (selectedPath == file.path) {
            if (layoutType == 0 || !isVideoOrImage(file.extension)) {
                R.color.downloads_item_green
            } else {
                R.color.downloads_item_green_a
            }
        } else {
            if (layoutType == 0 || !isVideoOrImage(file.extension)) {
                R.color.downloads_item_grey
            } else {
                R.color.files_item_grid_bg
            }
        }

    /**
     * Builds the grid row; isAll becomes the row's selected flag, and isSelectable follows the
     * current selectionMode.
     */
    fun toFileGridItem(file: FileItem, isAll: Boolean) = GridFileItem(
        name = file.name,
        date = file.date,
        path = file.path,
        extension = file.extension,
        bytes = file.size,
        files = countFiles(file.path),
        describe = describeItem(context, file),
        drawableId = iconForExtension(file.extension),
        hasPlay = isVideoOrImage(file.extension),
        background = getItemBackground(file),
        isSelected = isAll,
        isSelectable = selectionMode
    )

    /**
     * Builds the same fields as toFileGridItem, but as a list row.
     */
    fun toFileListItem(file: FileItem, isAll: Boolean) = LinearFileItem(
        name = file.name,
        date = file.date,
        path = file.path,
        extension = file.extension,
        bytes = file.size,
        files = countFiles(file.path),
        describe = describeItem(context, file),
        drawableId = iconForExtension(file.extension),
        hasPlay = isVideoOrImage(file.extension),
        background = getItemBackground(file),
        isSelected = isAll,
        isSelectable = selectionMode
    )

    /**
     * Back first leaves selection mode and redraws. Otherwise it pops one folder and reloads its
     * parent. At the root with reportBack set, it returns false and changes nothing. At the root
     * without reportBack, it reloads the storage root. An empty stack only refreshes the toolbar.
     */
    fun onBackPressed(reportBack: Boolean): Boolean {
        if (selectionMode) {
            exitSelectionMode(false)
        } else {
            when {
                pathStack.size > 1 -> {
                    pathStack.removeLast()
                    getFiles(pathStack.last())
                    viewState.updateBreadCrumbsRecycler(pathStack)
                }
                pathStack.size == 1 -> {
                    if (reportBack) return false
                    getFiles("")
                }
            }
            updateToolbar()
        }
        viewState.showBreadCrumbs(pathStack.size > 1)
        return true
    }

    /**
     * With clearSelection true, the rows are not rebuilt, so they keep their selection marks until
     * the next redraw.
     */
    fun exitSelectionMode(clearSelection: Boolean) {
        if (selectionMode) {
            selectionMode = false
            selectedPositions.clear()
            if (!clearSelection) {
                updateLayout()
            }
            updateToolbar()
        }
    }

    fun updateSelectedLayout(position: Int, isAll: Boolean = false, isSelectionStart: Boolean = false) {
        // A negative position means no tapped file, so no row matches by path.
        val newSelectedPath = if(position >= 0) files[position].path else ""
        // The items are built on IO from copies, as the main thread may change both lists meanwhile.
        val files = files.toList()
        val selectedPositions = selectedPositions.toSet()
        flow<List<Any>> {
            val items = mutableListOf<Any>()
            files.forEachIndexed { index, file ->
                val isSelected = isItemSelected(newSelectedPath, position, isAll, file.path) ||
                    selectedPositions.contains(index)
                items.add(
                    if (layoutType == 0) {
                        toFileListItem(file, isSelected)
                    } else {
                        toFileGridItem(file, isSelected)
                    }
                )
            }
            emit(items)
        }.flowOn(Dispatchers.IO)
            .onEach {
                // After select-all or the start of selection, -1 is passed instead of the tapped
                // position.
                viewState.updateAdapterItems(it, if (isAll || isSelectionStart) -1 else position, selectionMode)
            }
            .launchIn(presenterScope)
    }

    /**
     * Works only in selection mode. setAll true removes the position, and false adds it.
     */
    fun setItemSelected(setAll: Boolean, position: Int) {
        if (selectionMode) {
            if (setAll) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
        }
    }

    /**
     * Redraws the selection: with selected every file is marked (select all); a plain tap
     * (neither selected nor isLong) redraws only the tapped file. The toolbar follows.
     */
    fun updateSelection(position: Int, selected: Boolean = false, isLong: Boolean = false) {
        // A negative position gives a null path.
        val path = if (position >= 0) files[position].path else null
        flow<List<Any>?> { updateSelectedLayout(this@AllFilesPresenter, selected, isLong, path, position) }
            .flowOn(Dispatchers.IO)
            .onEach { applySelectedLayout(it, selected, isLong, this@AllFilesPresenter, position) }
            .launchIn(presenterScope)
    }

    /**
     * A plain tap: neither select-all nor long press.
     */
    fun toggleSelection(position: Int) = updateSelection(position)

    fun startSelection(position: Int) {
        // The mode is set before updateToolbar, so the toolbar shows the selected count (1) at
        // once.
        selectionMode = true
        selectedPositions.add(position)
        updateToolbar()
        updateSelectedLayout(position, isSelectionStart = true)
    }

    fun getFiles(selectPath: String = currentPath, open: Boolean = false) {
        var isLoading = false
        val sdCard = Environment.getExternalStorageDirectory().toString()
        // Old positions refer to the previous listing, so they are dropped.
        selectedPositions.clear()
        currentPath = selectPath
        if (selectPath.isEmpty()) {
            // An empty path means the storage root, which becomes the storage directory followed
            // by "/".
            currentPath = "$sdCard/$selectPath"
        }
        // Cancelling the previous listing keeps a slower, older folder from overwriting the new
        // one.
        filesJob?.cancel()
        filesJob = getFilesUseCase.invoke(currentPath)
            .onStart {
                isLoading = true
            }
            .onEach {
                // When opened from openPath, the row matching selectedPath is found and its index
                // is passed on. It is -1 if the file is not in the folder.
                if (open) {
                    val newPosition = it.indexOfFirst { file -> file.path == selectedPath }
                    // The emitted list is passed explicitly, because files still holds the
                    // previous listing at this point.
                    updateLayout(newPosition,it)
                    updateToolbar()
                } else {
                    updateLayout(list = it)
                }
                files.clear()
                files.addAll(it)
                isLoading = false
                viewState.updateProgress(false)
            }
            .launchIn(presenterScope)

        // show the progress only if loading takes longer than a moment
        presenterScope.launch {
            delay(100L)
            // Since files is only emptied by openPath, moving between folders from a non-empty
            // listing never shows the spinner.
            if (isLoading && files.isEmpty()) {
                viewState.updateProgress(true)
            } else {
                viewState.updateProgress(false)
            }
        }
    }

    /**
     * Rebuilds every row as unselected. There is no flowOn here, so the rows are built in
     * presenterScope's dispatcher. position -1 is the default.
     */
    fun updateLayout(position: Int = -1, list: List<FileItem> = files) {
        flow<List<Any>> {
            val items = mutableListOf<Any>()
            list.forEach {
                items.add(
                    if (layoutType == 0) {
                        toFileListItem(it, false)
                    } else {
                        toFileGridItem(it, false)
                    }
                )
            }
            emit(items)
        }.onEach {
            viewState.updateAdapterItems(it, position, selectionMode)
        }.launchIn(presenterScope)
    }

    // opens the folder that contains the given file and highlights the file
    fun openPath(path: String) {
        if (path.isEmpty()) {
            // An empty path just reloads the open folder.
            getFiles(currentPath)
        } else {
            val listSplit: List<String>
            val sdCard = Environment.getExternalStorageDirectory().toString()
            selectedPath = path
            // Emptying files lets getFiles show the spinner if loading lasts past its delay.
            files.clear()
            pathStack.clear()
            pathStack.addLast("")
            // Example: with storage "/storage/emulated/0" and path ".../Download/Video/a.mp4",
            // this yields ["Download", "Video"]. The stack becomes ["", ".../Download",
            // ".../Download/Video"]. For a root file "a.mp4" there is no "/", so the file name
            // itself becomes the only segment.
            path.substringAfter("$sdCard/").substringBeforeLast("/").split("/").also { listSplit = it }
            pathStack.addLast("$sdCard/${listSplit.first()}")
            listSplit.filterIndexed { index, _ ->index > 0 }.forEach {
                pathStack.addLast(pathStack.last() + "/" + it)
            }
            // A file right in the storage root has no folder segment: the root marker holds it.
            if ('/' !in path.substringAfter("$sdCard/")) pathStack.removeLast()
            // open = true makes getFiles find selectedPath in the new listing and pass its index
            // to the view.
            getFiles(pathStack.last(), true)
            viewState.updateBreadCrumbsRecycler(pathStack)
            viewState.showBreadCrumbs(pathStack.size > 1)
        }
        updateToolbar()
    }

    /**
     * Stores the filtered list in repository on IO, then opens the viewer at the tapped file's
     * index in that list. The index is -1 if the file is absent.
     */
    fun openByType(file: FileItem, filterFiles: List<FileItem>) {
        val update = flow<Unit> {
            repository.setFiles(filterFiles)
            emit(Unit)
        }.flowOn(Dispatchers.IO)

        update.onEach {
            val newPosition = filterFiles.indexOfFirst { it.path == file.path }
            // The image viewer is chosen by the first file's extension, not the tapped file's; an
            // empty list opens nothing.
            filterFiles.firstOrNull()?.let { first ->
                if (isImageFile(first.extension)) {
                    viewState.openImage(newPosition)
                } else {
                    viewState.openMedia(newPosition, file.path)
                }
            }
        }.launchIn(presenterScope)
    }

    /**
     * Three toolbar states: the folder title with back inside a subfolder, the plain Files title
     * at the root, and the selected count in selection mode. showSelectAllBtn is forwarded as
     * isAllSelected.
     */
    fun updateToolbar(showSelectAllBtn: Boolean = false) {
        if (!selectionMode) {
            if (pathStack.size > 1) {
                viewState.updateToolbar(folderTitle(context, pathStack.last()), backButtonAvailable = true)
            } else {
                viewState.updateToolbar(context.getString(R.string.navigation_files), backButtonAvailable = false)
            }
        } else {
            viewState.updateToolbar(
                context.getString(R.string.files_menu_selected, selectedPositions.size.toString()),
                selectionMode,
                isAllSelected = showSelectAllBtn,
                backButtonAvailable = true
            )
        }
    }

    override fun onFirstViewAttach() {
        isEnableOnboardingUseCase.invoke(ONBOARDING_KEY).onEach {
            if (it) {
                viewState.showOnboarding()
            }
        }.launchIn(presenterScope)
        // distinctUntilChanged stops a repeated, unchanged layout value from switching the view
        // and rebuilding the rows again.
        dataStore.getLayoutTypeFlow()
            .distinctUntilChanged()
            .onEach {
                layoutType = it
                if (it == 0) {
                    viewState.setLinearLayout()
                } else {
                    viewState.setGridLayout()
                }
                updateLayout()
            }
            .launchIn(presenterScope)
        observeMediaDataUseCase.invoke(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .onEach {
                // Each media store change reloads the open folder with its default path,
                // currentPath.
                getFiles()
            }
            .launchIn(presenterScope)
        // Puts the root marker on the stack, so a size of 1 means the top level in onBackPressed
        // and updateToolbar.
        pathStack.addLast("")
    }
}
