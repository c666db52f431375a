/*
 * Presents the device's audio files to an AudioView as either a list or a grid, and tracks which
 * files the user has selected. Two flows started on first attach trigger reloads: a new layout
 * type stores the mode and reloads, and any change in external audio media clears the selection
 * and reloads. loadAudios replaces audios and rebuilds the view items from it. selectAudio,
 * onItemClick and resetSelection change selectedAudios and the selectAll flag, then call
 * updateSelectionState to refresh the buttons. Positions passed in are indexes into audios, so
 * they only match the list from the latest load.
 */
package com.example.savefromNew.files.audio

import app.analytics.AnalyticsManager
import android.content.Context
import android.provider.MediaStore
import com.example.savefromNew.R
import app.files.FileItem
import app.files.FilesDataStore
import app.files.FilesListHolder
import app.files.audio.AudioGridViewObject
import app.files.audio.AudioItem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.ObserveMediaDataUseCase
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import app.audio.AudioUseCaseDeps
import view.AudioView
import app.audio.callbacks.openAudioCoroutine
import app.audio.callbacks.openAudioViewCoroutine
import app.audio.callbacks.RetryFileActionLambda
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

@InjectViewState
class AudioPresenter(
    @JvmField val context: Context,
    private val dataStore: FilesDataStore,
    private val getAudioUseCase: AudioUseCaseDeps,
    val repository: FilesListHolder,
    private val observeMediaDataUseCase: ObserveMediaDataUseCase,
    private val analyticsManager: AnalyticsManager
) : MvpPresenter<AudioView>() {
    /**
     * Chooses the item type in loadAudios: LINEAR builds AudioItem rows and any other value builds
     * AudioGridViewObject cells. selectAudio updates the view only for LINEAR or GRID.
     */
    var mode = LINEAR
    var audios: List<FileItem> = emptyList()
    /**
     * Every load emission clears this list. Its size is compared with audios.size to tell a
     * partial selection from a full one.
     */
    @JvmField var selectedAudios: MutableList<FileItem> = mutableListOf()
    /**
     * True while selection mode is on, even when no file is checked. loadAudios reads this field,
     * not its own parameter of the same name, to choose green selectable items over grey plain
     * ones.
     */
    var selectAll = false

    override fun onFirstViewAttach() {
        // distinctUntilChanged stops a repeated layout value from starting another reload.
        dataStore.layoutTypeFlow.distinctUntilChanged().onEach {
            mode = it
            loadAudios()
        }.launchIn(presenterScope)
        // The selection refers to the old list, so it is dropped before reloading. When selection
        // mode was on, resetSelection already reloads, so two loads start.
        observeMediaDataUseCase.observe(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
            .onEach {
                resetSelection()
                loadAudios()
            }.launchIn(presenterScope)
    }

    /**
     * Each call starts a new collector in presenterScope, and each emitted list replaces audios
     * and clears selectedAudios before items are built. The selectAll parameter only sets each
     * item's checked state and, when true, afterwards fills selectedAudios with every file.
     * updateIndex is passed to showItems, and listener runs after each emission. Example: with
     * selection mode on and selectAll = false, three files give three green, unchecked, selectable
     * items and an empty selection.
     */
    fun loadAudios(selectAll: Boolean = false, updateIndex: Int = 0, listener: () -> Unit = {}) {
        getAudioUseCase.getAudios()
            .onEach {
                audios = it
                selectedAudios.clear()
                viewState.setSelectMode(audios.isEmpty())
                when (mode) {
                    LINEAR -> {
                        val files = mutableListOf<AudioItem>()
                        // this.selectAll is the presenter field, because the onEach lambda has no
                        // receiver. The unqualified selectAll passed to the constructors is the
                        // parameter.
                        if (this.selectAll) {
                            audios.forEach { file ->
                                files.add(
                                    AudioItem(
                                        file.name, file.path, file.extension, file.date, file.size,
                                        file.duration, R.color.downloads_item_green, selectAll, true
                                    )
                                )
                            }
                        } else {
                            audios.forEach { file ->
                                files.add(
                                    AudioItem(
                                        file.name, file.path, file.extension, file.date, file.size,
                                        file.duration, R.color.downloads_item_grey, false, false
                                    )
                                )
                            }
                        }

                        viewState.showProgress()
                        viewState.showItems(files, updateIndex)
                    }
                    else -> {
                        val files = mutableListOf<AudioGridViewObject>()
                        if (this.selectAll) {
                            audios.forEach { file ->
                                files.add(
                                    AudioGridViewObject(
                                        file.name, file.path, file.extension, file.date, file.size,
                                        file.duration, R.color.downloads_item_green, selectAll, true
                                    )
                                )
                            }
                        } else {
                            audios.forEach { file ->
                                files.add(
                                    AudioGridViewObject(
                                        file.name, file.path, file.extension, file.date, file.size,
                                        file.duration, R.color.downloads_item_grey, false, false
                                    )
                                )
                            }
                        }

                        viewState.hideProgress()
                        viewState.showItems(files, updateIndex)
                    }
                }
                // This runs after the items were built from audios, so with selectAll = true the
                // shown list and selectedAudios hold the same files.
                if (selectAll) selectedAudios.addAll(audios)
                listener()
            }.launchIn(presenterScope)
    }

    /**
     * Negative positions are ignored, and a position at or past audios.size throws. The file is
     * added even if it is already selected. In a mode other than LINEAR or GRID it is added
     * without any view or button update.
     */
    fun selectAudio(position: Int) {
        if (position >= 0) {
            selectedAudios.add(audios[position])
            when (mode) {
                LINEAR -> {
                    viewState.updateItem(
                        AudioItem(
                            audios[position].name, audios[position].path, audios[position].extension,
                            audios[position].date, audios[position].size, audios[position].duration,
                            R.color.downloads_item_green, true, true
                        ),
                        position,
                        true
                    )
                    updateSelectionState()
                }
                GRID -> {
                    viewState.updateItem(
                        AudioGridViewObject(
                            audios[position].name, audios[position].path, audios[position].extension,
                            audios[position].date, audios[position].size, audios[position].duration,
                            R.color.downloads_item_green, true, true
                        ),
                        position,
                        true
                    )
                    updateSelectionState()
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing unless selection mode is on. Otherwise it turns the mode off, empties the
     * selection, refreshes the buttons and reloads so the items return to grey.
     */
    fun resetSelection() {
        if (selectAll) {
            selectAll = selectAll.not()
            selectedAudios.clear()
            updateSelectionState()
            loadAudios()
        }
    }

    /**
     * Passes (anything selected, everything selected, selection mode, count) to setButtonsState,
     * and exactly one branch always matches. Example: with 5 audios, 2 selected gives (true,
     * false, selectAll, 2) and 5 selected gives (true, true, selectAll, 5). With nothing selected,
     * both flags are false.
     */
    fun updateSelectionState() {
        if (selectedAudios.isNotEmpty() && selectedAudios.size != audios.size) {
            viewState.setButtonsState(true, false, selectAll, selectedAudios.size)
        } else if (selectedAudios.isNotEmpty() && selectedAudios.size == audios.size) {
            viewState.setButtonsState(true, true, selectAll, selectedAudios.size)
        } else if (selectedAudios.isEmpty() && selectAll) {
            viewState.setButtonsState(false, false, selectAll, selectedAudios.size)
        } else if (selectedAudios.isEmpty() && !selectAll) {
            viewState.setButtonsState(false, false, false, selectedAudios.size)
        }
    }

    /**
     * A tap plays the file (the list is first saved for the player), the menu icon opens the file
     * sheet, a long press starts selection, and taps in selection mode toggle the item.
     */
    fun onItemClick(item: Any, bundle: Bundle?) {
        // A missing bundle or key means position 0, a plain tap and no menu. audios[position] then
        // throws if the list is empty.
        val position = bundle?.getInt("item_position") ?: 0
        val showMenu = bundle?.getBoolean("action_show_menu") ?: false
        val longClick = bundle?.getBoolean("action_long_click") ?: false
        val file = audios[position]
        // Branch order matters here. A long press enters selection even when selection mode is
        // already on, and only taps that are not long presses in selection mode reach the toggle.
        when {
            !selectAll && !longClick -> if (showMenu) {
                viewState.showFileInfo(file.name, file.path, file.extension, position)
            } else {
                // openAudioCoroutine runs on the IO dispatcher. Only after that flow completes is
                // openAudioViewCoroutine called with the tapped position and file.
                flow { openAudioCoroutine(this) }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { openAudioViewCoroutine(position, file) }
                    .launchIn(presenterScope)
                analyticsManager.logEvent("files_file_open", mapOf("file_format" to file.extension))
            }
            longClick -> {
                selectAll = true
                selectedAudios.clear()
                updateSelectionState()
                // Reloads with position as updateIndex, and the RetryFileActionLambda runs as the
                // listener after each emission has rebuilt the items.
                loadAudios(false, position, RetryFileActionLambda(this, position))
                analyticsManager.logEvent("files_select")
            }
            else -> {
                // contains decides membership by FileItem equality. The same result sets the
                // item's isChecked, and items of any other type go to updateItem unchanged.
                val checked = !selectedAudios.contains(file)
                if (checked) selectedAudios.add(file) else selectedAudios.remove(file)
                when (item) {
                    is AudioItem -> item.isChecked = checked
                    is AudioGridViewObject -> item.isChecked = checked
                }
                viewState.updateItem(item, position, true)
                updateSelectionState()
            }
        }
    }

    companion object {
        /**
         * LINEAR matches the initial value of mode, and layoutTypeFlow values are compared against
         * these constants.
         */
        private const val LINEAR = 0
        private const val GRID = 1
    }
}
