/*
 * Drives the file search screen: a query of at least three characters starts a scan on the IO
 * dispatcher, and each list it emits is kept as the current results and rendered as list or grid
 * items. The layout type comes from the data store and redraws the kept results whenever it
 * changes. Changes to external images, and fragment results for sort or deletion, ask the view to
 * repeat the search. A tapped result is looked up by position in the kept results, and audio or
 * video taps first hand that whole list to the shared files holder before the view opens the
 * player.
 */
package com.example.savefromNew.files.search

import app.analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import com.example.savefromNew.R
import app.files.FileItem
import app.files.FilesDataStore
import app.files.FilesListHolder
import files.countFiles
import files.describeItem
import files.iconForExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mediaobserver.ObserveMediaDataUseCase
import moxy.MvpPresenter
import moxy.presenterScope
import preferences.PreferencesManager
import app.files.SortType
import search.FilesScanner
import app.search.files.SearchGridItem
import app.search.files.SearchLinearItem
import app.search.SearchView
import util.getDrawableCompat
import util.isVideoOrImage
import app.util.isAudioFile
import app.util.isImageFile
import app.util.isVideoFile
import app.files.getUriForFile
import java.io.File

class SearchPresenter(
    val context: Context,
    private val preferencesManager: PreferencesManager,
    private val dataStore: FilesDataStore,
    private val repository: FilesListHolder,
    val analyticsManager: AnalyticsManager,
    private val searchFilesUseCase: FilesScanner,
    private val observeMediaDataUseCase: ObserveMediaDataUseCase,
    bundle: Bundle
) : MvpPresenter<SearchView>() {
    companion object {
        /**
         * Queries shorter than this are not scanned: "ab" clears the shown items and shows the
         * notice, while "abc" starts a scan.
         */
        private const val MIN_QUERY_LENGTH = 3
    }

    /**
     * 0 renders results as SearchLinearItem rows and any other value as SearchGridItem cells; it
     * is set from the data store and written back by saveDisplayType.
     */
    var displayType = 0
    /**
     * Empty string when the bundle has no request key.
     */
    private val requestKey = bundle.getString("argument_request_key", "")
    /**
     * Last list emitted by the scan, kept so a layout change can redraw it and so onItemClick can
     * turn a tapped position back into a FileItem.
     */
    private var results: List<FileItem> = ArrayList()
    // The scan in flight; a newer query, or one too short to scan, cancels it.
    private var searchJob: Job? = null

    override fun onFirstViewAttach() {
        // distinctUntilChanged skips repeated layout values, so the items are redrawn and the icon
        // swapped only when the stored layout actually changes.
        dataStore.layoutTypeFlow
            .distinctUntilChanged()
            .onEach { layoutType: Int ->
                displayType = layoutType
                showResults(results) // update view
                // In list layout (0) the toolbar shows the grid icon; in any other layout it shows
                // the list icon.
                viewState.changeToolbarLayoutIcon(
                    if (layoutType == 0) {
                        context.getDrawableCompat(R.drawable.ic_files_display_type_grid)
                    } else {
                        context.getDrawableCompat(R.drawable.ic_files_display_type_list)
                    }
                )
            }
            .launchIn(presenterScope)

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI // uri to listen for media changes
        // Every change reported for external images asks the view to repeat the current search.
        observeMediaDataUseCase(uri)
            .onEach {
                viewState.repeatSearch()
            }
            .launchIn(presenterScope)

        viewState.sendResultOnSearch(requestKey) // send search result with requestKey

        viewState.initSearch()  // init search util

        updateSortIcon()
    }

    fun search(initialQuery: String) {
        // A query under MIN_QUERY_LENGTH cancels any running scan, clears the shown items, hides
        // progress and shows the notice instead of results.
        if (initialQuery.isEmpty() || initialQuery.length < MIN_QUERY_LENGTH) {
            searchJob?.cancel()
            showResults(emptyList())
            viewState.showProgress(false)
            viewState.showNotice(true)
            return
        }

        // Each accepted query starts a new collection in presenterScope and cancels the earlier
        // one, so an older query cannot emit later.
        val queryScope = searchFilesUseCase(initialQuery)
            .flowOn(Dispatchers.IO)

        searchJob?.cancel()
        searchJob =
        queryScope
            .onEach { files ->
                results = files
                viewState.showProgress(false)
                showResults(files)
            }
            .launchIn(presenterScope)

        // Logged once per accepted query, not once per emission; short queries are never logged.
        analyticsManager.logEvent("files_search")
    }

    /**
     * Maps each FileItem field for field into a view item; countFiles and describeItem run for
     * every item on the thread that calls showResults.
     */
    private fun showResults(list: List<FileItem>) {
        // displayType 0 is the list, anything else the grid.
        if (displayType == 0) {
            val results = list.map {
                SearchLinearItem(
                    title = it.name,
                    date = it.date,
                    path = it.path,
                    extension = it.extension,
                    size = it.size,
                    countItems = countFiles(it.path),
                    itemDescription = describeItem(context, it),
                    selectedIcon = it.extension.iconForExtension(),
                    isVideoOrImage = it.extension.isVideoOrImage(),
                )
            }

            viewState.updateLinearLayout(results)
        } else {
            val results = list.map {
                SearchGridItem(
                    title = it.name,
                    date = it.date,
                    path = it.path,
                    extension = it.extension,
                    size = it.size,
                    countItems = countFiles(it.path),
                    itemDescription = describeItem(context, it),
                    selectedIcon = it.extension.iconForExtension(),
                    isVideoOrImage = it.extension.isVideoOrImage(),
                )
            }

            viewState.updateGridLayout(results)
        }
    }

    /**
     * The when has no else branch, so it has to list every SortType; a new value needs its own
     * icon here.
     */
    fun updateSortIcon() {
        val drawable = when (preferencesManager.getSortType()) {
            SortType.NAME_DESC -> context.getDrawableCompat(R.drawable.ic_sort_name_desc)
            SortType.DATE_ASC -> context.getDrawableCompat(R.drawable.ic_sort_date_asc)
            SortType.SIZE_DESC -> context.getDrawableCompat(R.drawable.ic_sort_size_desc)
            SortType.NAME_ASC -> context.getDrawableCompat(R.drawable.ic_sort_name_asc)
            SortType.DATE_DESC -> context.getDrawableCompat(R.drawable.ic_sort_date_desc)
            SortType.SIZE_ASC -> context.getDrawableCompat(R.drawable.ic_sort_size_asc)
        }
        viewState.changeSortIcon(drawable)
    }

    /**
     * A tap opens the result as All files does: images in the viewer, audio and video in the player
     * (with every result as its queue), PDF in the PDF viewer, anything else through the system.
     * The menu icon opens the result menu.
     */
    fun onItemClick(item: Any, bundle: Bundle?) {
        // The position defaults to 0 when the bundle is null; it indexes results, so it must match
        // the list last passed to showResults.
        val file = results[bundle?.getInt("item_position") ?: 0]
        // The menu flag takes priority over opening: the file goes to the bottom dialog and no
        // open event is logged.
        if (bundle?.getBoolean("action_show_menu") == true) {
            viewState.showBottomDialog(file)
            return
        }
        when {
            // The checks run in order, so an extension that isImageFile accepts never reaches the
            // media branch.
            isImageFile(file.extension) -> viewState.onImageClick(file.path)
            isVideoFile(file.extension) || isAudioFile(file.extension) -> reloadResults(file, results)
            file.extension == "pdf" -> viewState.onPdfClick(file.path, file.name)
            else -> viewState.onFileClick(File(file.path).getUriForFile(context), "*")
        }
        analyticsManager.logEvent("files_file_open", mapOf("file_format" to file.extension))
    }

    /**
     * Sort changes and deletions both rerun the search; a show-file result is forwarded with an
     * empty path when its key is missing; any other key is ignored.
     */
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "request_key_search_sort", "request_key_search_file_deleted" -> reload()
            "request_key_search_show_file" ->
                viewState.sendShowFileResult(bundle.getString("result_key_show_file").orEmpty())
        }
    }

    /**
     * Runs the current query again, e.g. after a new sort order or a deleted result.
     */
    fun reload() {
        updateSortIcon()
        viewState.repeatSearch()
    }

    /**
     * Suspends while the data store writes displayType, which holds the layout last received or
     * set.
     */
    suspend fun saveDisplayType() {
        dataStore.updateLayoutType(displayType)
    }

    private fun reloadResults(
        item: FileItem,
        results: List<FileItem>
    ) {
        // The holder gets the whole result list, so the player can move between search results;
        // the position sent to the view is the index in that list.
        repository.setFiles(results)

        //find item in new files list
        val position = results.indexOfFirst { it.path == item.path }
        // Matching by path gives the first result with that path; since item was taken from this
        // same list, it is always found.
        viewState.onMediaClick(position, item.name)
    }
}
