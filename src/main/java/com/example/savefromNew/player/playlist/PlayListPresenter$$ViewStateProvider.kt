/*
 * Hands Moxy a new PlaylistViewState each time it asks for the playlist presenter's view state.
 */
package com.example.savefromNew.player.playlist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import player.playlist.ui.PlaylistViewState

class `PlayListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PlaylistViewState()
}
