package com.example.savefromNew.player

import app.mediaplayer.PlayerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh PlayerViewState, which replays player commands to views attached later.
 */
class `MediaPlayerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so none is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PlayerViewState()
}
