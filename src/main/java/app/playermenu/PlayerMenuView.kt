/*
 * Declares the commands the player menu presenter sends to its Moxy view. One-shot actions use
 * OneExecution so they are not replayed, while visibility and checkbox state use AddToEndSingle so
 * only the latest call is restored when the view reattaches.
 */
package app.playermenu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PlayerMenuView : MvpView {
    @OneExecution
    fun showInfoDialog(path: String)

    @OneExecution
    fun notifyRemoveFromQueue(position: Int)

    @AddToEndSingle
    fun updateVisibility(background: Boolean, isPlaylistTab: Boolean = false, isPlaying: Boolean = false)

    @AddToEndSingle
    fun setBackgroundListeningChecked(checked: Boolean)

    @OneExecution
    fun showSpeedDialog()

    @OneExecution
    fun dismissMenu()
}
