/*
 * Declares the commands the audio presenter sends to its screen. Moxy replays them according to
 * each annotation. OneExecution commands reach the view once and are not replayed when a view
 * reattaches.
 */
package app.audio.callbacks

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface AudioView : MvpView {
    @OneExecution
    fun showItems(items: List<Any>, finalPosition: Int = -1, withAnimation: Boolean = false)

    /**
     * AddToEndSingle keeps only the latest call of this command in the view state and replays it
     * to a reattached view.
     */
    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun setSelectMode(enable: Boolean)

    @OneExecution
    fun setButtonsState(
        playState: Boolean,
        shareState: Boolean,
        deleteState: Boolean,
        selectedCount: Int,
    )

    @OneExecution
    fun updateItem(item: Any, position: Int, hasPlayer: Boolean)

    @OneExecution
    fun showFileInfo(fileName: String, date: String, type: String, duration: Int)

    @OneExecution
    fun showSelection(selectedFilePositions: List<String>)

    @OneExecution
    fun showPlaylists(path: String, playlistNames: List<String>)

    @OneExecution
    fun updateFileName(position: Int, fileName: String)
}
