/*
 * Runs the video files screen. It loads videos through getVideoUseCase, turns each one into a list
 * row or a grid row depending on viewMode, and sends the rows to the view. It also keeps a
 * selection that share, delete and MP3 conversion work on. On the first attach, reloads are
 * started by the layout-type flow and by MediaStore change events; selection actions start further
 * reloads. selectItem indexes into videos by position, so a reload that replaces videos also
 * rebuilds the selection.
 */
package com.example.savefromNew.files.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.files.video.VideoFragmentResultListener
import app.files.video.ViewRefreshAction
import app.files.video.ViewReloadAction
import com.example.savefromNew.App
import android.provider.MediaStore
import app.analytics.AnalyticsManager
import app.files.FileItem
import app.files.FilesDataStore
import app.files.FilesListHolder
import app.files.video.VideoView
import app.files.video.model.VideoFileViewObject
import app.files.video.model.VideoFolderViewObject
import app.media.ObserveMediaDataUseCase
import app.video.usecase.GetVideoUseCase
import app.files.video.openVideoCompletion
import app.files.video.openVideoCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import com.example.savefromNew.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

class VideoPresenter(
    private val context: Context,
    private val dataStore: FilesDataStore,
    private val getVideoUseCase: GetVideoUseCase,
    val repository: FilesListHolder,
    val analyticsManager: AnalyticsManager,
    private val observeMediaDataUseCase: ObserveMediaDataUseCase,
) : MvpPresenter<VideoView>() {

    // 0 - список, иначе сетка
    var viewMode: Int = 0
    /**
     * While true, loadVideos builds green rows with isSelection set instead of plain grey rows.
     */
    var selectionActive = false
    /**
     * Set from startSelection's select argument and reset only by clearSelection. It is passed to
     * updateConvertButton and setToolbarMenu, and while it is true every load hides the result
     * banner.
     */
    var selectAllOnLoad = false

    /**
     * Holds the last list emitted by getVideoUseCase; selectItem looks up its positions here.
     */
    var videos: List<FileItem> = emptyList()
    /**
     * Every emission in loadVideos clears this list, so a selection survives a reload only through
     * select = true or the listener.
     */
    val selectedVideos = ArrayList<FileItem>()

    /**
     * Adds the item at position to the selection and redraws only that row as checked. Negative
     * positions are ignored; a position past the end of videos throws.
     */
    fun selectItem(position: Int) {
        if (position >= 0) {
            selectedVideos.add(videos[position])
            val video = videos[position]
            when (viewMode) {
                0 -> {
                    val newVideo = VideoFileViewObject(
                        video.name,
                        video.path,
                        video.extension,
                        video.date,
                        video.size,
                        video.duration,
                        R.color.downloads_item_green,
                        isChecked = true,
                        isSelection = true
                    )
                    viewState.updateAdapterItem(newVideo, position, true)
                    // Refreshes the toolbar. For example, the first tap among 10 videos gives
                    // count 1 and allSelected false.
                    updateSelectionState()
                }

                1 -> {
                    val newVideo = VideoFolderViewObject(
                        video.name,
                        video.path,
                        video.extension,
                        video.date,
                        video.size,
                        video.duration,
                        R.color.downloads_item_green,
                        isChecked = true,
                        isSelection = true
                    )
                    viewState.updateAdapterItem(newVideo, position, true)
                    updateSelectionState()
                }
            }
        }
    }


    /**
     * Leaves selection mode: it resets both flags, empties the selection and reloads every row as
     * grey from position 0. The result banner is shown again even when no selection was active.
     */
    fun clearSelection() {
        if (selectionActive) {

            selectionActive = false
            selectAllOnLoad = false
            selectedVideos.clear()
            // Runs before the reload, so the toolbar takes the empty, not-active branch straight
            // away.
            updateSelectionState()
            loadVideos(select = false, position = 0)
        }
        viewState.sendResultVisibleBanner(true)
    }


    /**
     * Enters selection mode once; calls made while it is already active do nothing.
     */
    fun startSelection(select: Boolean, position: Int) {
        if (!selectionActive) {
            selectionActive = true
            selectAllOnLoad = select
            updateSelectionState()
            // The list is reloaded unchecked, and the listener selects the tapped item afterwards.
            // Selecting it before the reload would be wiped, because each emission clears
            // selectedVideos.
            loadVideos(select = false, position = position) { selectItem(position) }
        }
    }


    /**
     * Collects the video flow in presenterScope. Each emission replaces videos, clears the
     * selection and rebuilds every row: in selection mode rows are green with isChecked equal to
     * select, otherwise they are grey and unchecked. After the rows are sent, select = true adds
     * every video to the selection, then the listener runs, then the convert button is updated.
     */
    fun loadVideos(select: Boolean, position: Int, listener: () -> Unit = {}) {
        // flowOn moves only the upstream use case to IO; the onEach block below runs in
        // presenterScope's context.
        val videos = getVideoUseCase().flowOn(Dispatchers.IO)
        videos.onEach { videos ->
            this.videos = videos
            selectedVideos.clear()
            // The empty description is shown exactly when the emitted list is empty.
            viewState.showEmptyDescription(videos.isEmpty())
            when (viewMode) {
                0 -> {
                    val updatedVideos = ArrayList<VideoFileViewObject>(videos.size)
                    if (selectionActive) {
                        videos.forEach { video ->
                            val newVideo = VideoFileViewObject(
                                video.name,
                                video.path,
                                video.extension,
                                video.date,
                                video.size,
                                video.duration,
                                R.color.downloads_item_green,
                                isChecked = select,
                                isSelection = true
                            )
                            updatedVideos.add(newVideo)
                        }
                    } else {
                        videos.forEach { video ->
                            val newVideo = VideoFileViewObject(
                                video.name,
                                video.path,
                                video.extension,
                                video.date,
                                video.size,
                                video.duration,
                                R.color.downloads_item_grey,
                                isChecked = false,
                                isSelection = false
                            )
                            updatedVideos.add(newVideo)
                        }
                    }
                    viewState.setLinearLayout()
                    viewState.updateAdapterItems(updatedVideos, position)
                }

                else -> {
                    // Any viewMode other than 0 is shown as a grid of folder-style row objects.
                    val updatedVideos = ArrayList<VideoFolderViewObject>(videos.size)
                    if (selectionActive) {
                        videos.forEach { video ->
                            val newVideo = VideoFolderViewObject(
                                video.name,
                                video.path,
                                video.extension,
                                video.date,
                                video.size,
                                video.duration,
                                R.color.downloads_item_green,
                                isChecked = select,
                                isSelection = true
                            )
                            updatedVideos.add(newVideo)
                        }
                    } else {
                        videos.forEach { video ->
                            val newVideo = VideoFolderViewObject(
                                video.name,
                                video.path,
                                video.extension,
                                video.date,
                                video.size,
                                video.duration,
                                R.color.downloads_item_grey,
                                isChecked = false,
                                isSelection = false
                            )
                            updatedVideos.add(newVideo)
                        }
                    }
                    viewState.setGridLayout()
                    viewState.updateAdapterItems(updatedVideos, position)
                }

            }

            // Select-all case: with 4 videos, selectedVideos ends up holding those 4, matching
            // videos.size.
            if (select) {
                selectedVideos.addAll(videos)
            }
            // Runs after the selection is final, so the listener sees the complete selectedVideos.
            listener()
            // The second argument is true when at least one video is selected.
            viewState.updateConvertButton(selectAllOnLoad,selectedVideos.isNotEmpty())
            if (selectAllOnLoad) {
                viewState.sendResultVisibleBanner(false)
            }
        }.launchIn(presenterScope)
    }

    /**
     * Saves the list for the player, then opens it at the tapped video.
     */
    fun openVideoThroughSystemApp(file: FileItem, position: Int) {
        // The flow body runs openVideoCoroutine on IO. onCompletion then calls openVideoCompletion
        // with the tapped position and file whether the body finishes or throws, and it runs in
        // presenterScope's context, not on IO.
        flow { openVideoCoroutine(this@VideoPresenter) }
            .flowOn(Dispatchers.IO)
            .onCompletion { openVideoCompletion(this@VideoPresenter, position, file) }
            .launchIn(presenterScope)
    }

    fun onShareClick() {
        // Only the paths of the selected items are passed; an empty selection gives an empty list.
        viewState.showSharingDialog(selectedVideos.map { it.path })
    }

    /**
     * With 3 videos selected the title reads "3 " followed by the files_folder_count string.
     */
    fun onDeleteClick() {
        val title = selectedVideos.size.toString() + " " + context.getString(R.string.files_folder_count)
        // The dialog receives the paths from the same selection that the title counts.
        viewState.showDeleteDialog(title, selectedVideos.map { it.path })
    }

    /**
     * Clears first, then reloads with select true, so the emission adds every video exactly once.
     */
    fun onSelectAllClick() {
        selectedVideos.clear()
        loadVideos(true, 0, ViewRefreshAction(this))
    }

    /**
     * A reload with select false leaves selectedVideos empty while selection mode stays on, so the
     * rows stay green and unchecked.
     */
    fun onUnselectAllClick() {
        selectedVideos.clear()
        loadVideos(false, 0, ViewReloadAction(this))
    }

    /**
     * Queues copies of the selected videos for MP3 conversion and starts ConverterService, which
     * converts them one by one.
     */
    fun onConvertClick() {
        // The event is logged before anything is queued, even when the selection is empty.
        analyticsManager.logEvent("files_video_convert_to_mp3")
        // Copies are queued, so clearing the selection below leaves the queued entries in place.
        App.convertQueue.addAll(selectedVideos.map { it.copy() })
        // This resets selection mode and reloads grey rows. It also shows the banner, which the
        // lines below hide again.
        clearSelection()
        viewState.startConvert()
        viewState.sendResultVisibleBanner(false)
        // With an empty selection and an empty queue the progress row stays hidden.
        if (App.convertQueue.isNotEmpty()) {
            viewState.showConverterProgress(true)
        }
    }

    /**
     * Why a reload was asked for; a new sort order reloads the videos like any other reload.
     */
    enum class LoadType { SORT }

    /**
     * Delegates straight to loadVideos without a listener; type plays no part in the call.
     */
    fun loadFiles(select: Boolean, position: Int, type: LoadType) = loadVideos(select, position)

    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A new listener is built for each result and invoked with the key and bundle.
        VideoFragmentResultListener(this)(requestKey, bundle)
    }

    /**
     * Picks the toolbar state by comparing the selection count with videos.size and checking
     * selectionActive. For example, 2 of 5 selected gives allSelected false and count 2, while 5
     * of 5 gives allSelected true. The four branches cover every combination, so each call makes
     * exactly one setToolbarMenu call.
     */
    fun updateSelectionState() {
        when {
            // выбрали часть
            selectedVideos.isNotEmpty() && selectedVideos.size != videos.size -> {
                viewState.setToolbarMenu(
                    toolbar = true,
                    allSelected = false,
                    selectionActive,
                    selectedVideos.size,
                    selectAllOnLoad
                )
            }

            // выбрали все
            selectedVideos.isNotEmpty() && selectedVideos.size == videos.size -> {
                viewState.setToolbarMenu(
                    toolbar = true,
                    allSelected = true,
                    selectionActive,
                    selectedVideos.size,
                    selectAllOnLoad
                )

            }

            // ничего не выбрали
            selectedVideos.isEmpty() && selectionActive -> {
                viewState.setToolbarMenu(
                    toolbar = false,
                    allSelected = false,
                    selectionActive,
                    selectedVideos.size,
                    selectAllOnLoad
                )
            }

            // Outside selection mode the literal false is passed, which is the value the flag
            // holds here.
            selectedVideos.isEmpty() && !selectionActive -> {
                viewState.setToolbarMenu(
                    toolbar = false,
                    allSelected = false,
                    false,
                    selectedVideos.size,
                    selectAllOnLoad
                )
            }
        }
    }

    /**
     * Starts two collectors for the presenter's lifetime: layout changes set viewMode and reload
     * the list, and media changes end any selection and reload it.
     */
    override fun onFirstViewAttach() {
        // distinctUntilChanged skips repeated layout values, so an unchanged mode does not trigger
        // a reload.
        dataStore
            .layoutTypeFlow
            .distinctUntilChanged()
            .onEach { type ->
                viewMode = type
                loadVideos(false, position = 0)
            }.launchIn(presenterScope)

        // Watches the external video collection, so any change reported under this MediaStore URI
        // refreshes the list.
        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        observeMediaDataUseCase.invoke(uri).onEach {
            // Ending the selection first means the reload below builds plain grey rows.
            clearSelection()
            loadVideos(false, position = 0)
        }.launchIn(presenterScope)
    }
}
