/*
 * Sets up the player's options menu from bundle arguments and keeps a background-listening flag in
 * sync with a datastore flow. The menu layout is chosen once, on first view attach, from the file
 * extension and the playlist and playing flags. Click handlers forward to the view and then
 * dismiss the menu. The toggle writes the negation of the last value the flow delivered.
 */
package com.example.savefromNew.player.menu

import app.analytics.AnalyticsManager
import android.os.Bundle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import app.playermenu.BackgroundListeningDatastore
import app.playermenu.PlayerMenuView
import app.playermenu.backgroundListeningCoroutine
import util.isAudioFile
import util.isVideoFile

@InjectViewState
class PlayerMenuPresenter(
    argumentManager: Bundle,
    private val analyticsManager: AnalyticsManager,
    val dataStore: BackgroundListeningDatastore
) : MvpPresenter<PlayerMenuView>() {

    private val path = argumentManager.getString("argument_path", "")
    private val extension = argumentManager.getString("argument_extension", "")
    /**
     * A missing flag counts as added, so audio gets the player actions unless the caller passes
     * false.
     */
    private val addedToPlaylist = argumentManager.getBoolean("argument_added_to_playlist", true)
    private val currentlyPlaying = argumentManager.getBoolean("argument_currently_playing", false)
    private val position = argumentManager.getInt("argument_position", 0)
    /**
     * Stays true until the datastore flow first emits.
     */
    private var backgroundListening = true

    override fun onFirstViewAttach() {
        // The flow is collected for the presenter's lifetime. Each stored value both updates the
        // cached flag and is passed to setAddedToPlaylist.
        dataStore.backgroundListening.onEach {
            backgroundListening = it
            viewState.setAddedToPlaylist(it)
        }.launchIn(presenterScope)
        // Video wins regardless of the flags. An extension that is neither video nor audio calls
        // no menu method.
        if (extension.isVideoFile()) {
            viewState.showMenu(isDeleteVisible = true, isShareVisible = false)
        } else if (extension.isAudioFile() && addedToPlaylist && currentlyPlaying) {
            viewState.showPlayerActions(
                isDeleteVisible = false,
                isShareVisible = true,
                isPlayNextEnabled = true
            )
        } else if (extension.isAudioFile() && addedToPlaylist && !currentlyPlaying) {
            viewState.showPlayerActions(
                isDeleteVisible = false,
                isShareVisible = true,
                isPlayNextEnabled = false
            )
        } else if (extension.isAudioFile() && !addedToPlaylist) {
            viewState.showMenu(isDeleteVisible = false, isShareVisible = false)
        }
    }

    fun onShareClicked() {
        viewState.showInfoDialog(path)
        viewState.dismissMenu()
    }

    fun onSpeedClicked() {
        viewState.showSpeedDialog()
        viewState.dismissMenu()
    }

    fun onRemoveFromQueueClicked() {
        // The position comes from the arguments and is 0 when absent.
        viewState.notifyRemoveFromQueue(position)
        viewState.dismissMenu()
    }

    /**
     * Stores the opposite of the current setting; the checkbox follows through the flow above.
     */
    fun onBackgroundListeningClicked() {
        presenterScope.launch {
            // If the stored value is true, this writes false. The flow then emits false and the
            // view updates.
            backgroundListeningCoroutine(this@PlayerMenuPresenter, !backgroundListening)
        }
    }
}
